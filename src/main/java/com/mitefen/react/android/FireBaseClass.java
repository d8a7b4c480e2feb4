/*
 * Reacts to Firebase instance-ID token refreshes. It stores the new token under "token" and
 * registers it with a Notification Hub, tagged with the stored "uuid". It then broadcasts uuid and
 * token locally on the action DataStoreModule listens for, and saves the returned registration ID
 * under "regid".
 */
package com.mitefen.react.android;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.example.datastore.SettingsManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.microsoft.windowsazure.messaging.NotificationHub;

public class FireBaseClass extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("refreshing", "Token refreshed");

        // Failures anywhere in the chain are only logged, so a failed hub registration waits for
        // the next refresh.
        try {
            saveToken(refreshedToken);
        } catch (Exception e) {
            Log.e("regPush", "failed", e);
        }
    }

    private void saveToken(String refreshedToken) throws Exception {
        new SettingsManager(getApplicationContext()).putValue("token",refreshedToken);

        // The token is already stored here, so it survives even if registration throws.
        registerInHub(refreshedToken);

        Log.d("tag","Wrote to storage");

    }


    public void registerInHub(String deviceToken) throws Exception {
        SettingsManager sm = new SettingsManager(getApplicationContext());
        // The uuid must have been stored earlier, for example by JavaScript through
        // DataStoreModule.putValue.
        String guuid = sm.getValue("uuid");
        Log.i("zupportd","guuid is:" + guuid);
        NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
                NotificationSettings.HubListenConnectionString, getApplicationContext());
        String regID= hub.register(deviceToken,guuid).getRegistrationId();
        // This action string must match DataStoreModule's IntentFilter; it is sent before "regid"
        // is saved.
        Intent registeredIntent = new Intent("com.example.datastore.registrationSuccess");
        registeredIntent.putExtra("uuid",guuid);
        registeredIntent.putExtra("token",deviceToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registeredIntent);
        Log.i("regid : ",regID);
        sm.putValue("regid",regID);
    }


}
