// Stand-in for the Azure Notification Hubs client's Registration.
package com.microsoft.windowsazure.messaging;

import java.util.UUID;

public class Registration {
    private final String registrationId = UUID.randomUUID().toString();

    public String getRegistrationId() {
        return registrationId;
    }
}
