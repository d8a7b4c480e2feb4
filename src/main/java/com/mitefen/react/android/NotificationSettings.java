package com.mitefen.react.android;

/**
 * Hub name and connection string read by FireBaseClass to build NotificationHub.
 */
public class NotificationSettings {

    //Enter the Google Project Number and Notification Hub Name, Connection String
    public static String SenderId  = "YOUR_SENDER_ID"; //This is the Google Project Number.
    public static String HubName  = "chathub";
    //Found in the Azure Management Portal.
    public static String HubListenConnectionString = "Endpoint=sb://notifications.example/;SharedAccessKeyName=DefaultFullSharedAccessSignature;SharedAccessKey=YOUR_SHARED_ACCESS_KEY";
}
