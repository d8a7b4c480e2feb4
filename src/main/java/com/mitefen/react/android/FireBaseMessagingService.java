/*
 * Turns incoming Firebase data messages into a system notification, but only while
 * MainActivity.isForeground is false. The data map's toString form becomes both the short and the
 * expanded text. Tapping the notification opens MainActivity and dismisses the notification.
 */
package com.mitefen.react.android;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FireBaseMessagingService extends FirebaseMessagingService {

    /**
     * Every notification uses this id, so each new one replaces the previous one instead of
     * stacking.
     */
    public static final int NOTIFICATION_ID = 1;
    private NotificationManager mNotificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages arriving while the activity is in front produce no notification here.
        if(!MainActivity.isForeground) {
            // Map toString renders data such as {body=Hi}, which is what the user sees.
            sendNotification(remoteMessage.getData().toString());
        }
    }

    private void sendNotification(String msg) {
        Context ctx = getApplicationContext();
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        mNotificationManager = (NotificationManager)
                ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // contents each time.
        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Uri defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(ctx)
                        .setSound(alarmSound)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle("New Incoming Chat")
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(msg)).setSound(defaultSoundUri)
                        .setContentText(msg)
                        .setVibrate(new long[] {1000, 1000, 1000, 1000, 1000});

        mBuilder.setContentIntent(contentIntent);
        mBuilder.setAutoCancel(true);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}
