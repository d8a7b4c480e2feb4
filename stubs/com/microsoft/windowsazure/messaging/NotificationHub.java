// Stand-in for the Azure Notification Hubs client: registrations are made here, not on the hub's server.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

public class NotificationHub {

    public NotificationHub(String hubPath, String connectionString, Context context) {
        if (!connectionString.contains("Endpoint=")) {
            throw new IllegalArgumentException("connectionString");
        }
    }

    public Registration register(String pnsHandle, String... tags) {
        if (pnsHandle == null || pnsHandle.isEmpty()) {
            throw new IllegalArgumentException("pnsHandle");
        }
        return new Registration();
    }
}
