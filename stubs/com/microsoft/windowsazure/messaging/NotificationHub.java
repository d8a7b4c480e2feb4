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
        return new Registration();
    }
}
