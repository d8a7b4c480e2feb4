/*
 * Robolectric tests that start MainActivity, take the DataStoreModule its package builds, and
 * check storage, token registration and notifications. Before each test, a fresh
 * ReactApplicationContext gets a device-event emitter that appends each [name, data] pair to
 * events. The shared js callback stores its first argument in answer. get reads a key through the
 * module and returns answer, so it relies on the module calling back before returning.
 */
package com.mitefen.react.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;

import com.example.datastore.DataStoreModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final List<Object> events = new ArrayList<>();
    /**
     * Only the first argument is kept, so any later arguments the module passes go unchecked.
     */
    private final Callback js = args -> answer = args[0];
    private Object answer;
    private ActivityController<MainActivity> activity;
    private DataStoreModule dataStore;

    @Before
    public void startApp() {
        // setup runs create, start and resume, so isForeground is true when each test begins.
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.registerJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class,
                (name, data) -> events.add(List.of(name, data)));
        // Takes the first package and its first module, which match the single-element lists
        // returned by MainActivity and DataStorePackage.
        dataStore = (DataStoreModule) activity.get().getPackages().get(0).createNativeModules(context).get(0);
    }

    private Object get(String key) {
        dataStore.getValue(key, js);
        return answer;
    }

    private void refreshToken() {
        Robolectric.setupService(FireBaseClass.class).onTokenRefresh();
        // Drains tasks queued on the paused main looper, so work posted during onTokenRefresh has
        // run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dataStoreStoresStrings() {
        assertEquals("DataStore", dataStore.getName());
        dataStore.putValue("name", "Ann", js);
        assertEquals(true, answer);
        assertEquals("Ann", get("name"));
        // A key that was never stored must read back as null.
        assertNull(get("never"));
    }

    @Test
    public void tokenRefreshRegistersAndTellsJs() {
        dataStore.putValue("uuid", "user-7", js);
        refreshToken();
        String token = FirebaseInstanceId.getInstance().getToken();
        // Expects exactly one event, carrying the uuid stored above and the current instance
        // token.
        assertEquals(List.of(List.of("RegisteredForNotifications", Map.of("uuid", "user-7", "token", token))), events);
        assertEquals(token, get("token"));
        // The registration id is a random UUID, so only its presence is checked.
        assertNotNull(get("regid"));
    }

    @Test
    public void hubFailureKeepsTokenOnly() {
        String connection = NotificationSettings.HubListenConnectionString;
        // An empty string lacks "Endpoint=", so the NotificationHub constructor throws. The test
        // still expects the token to be saved.
        NotificationSettings.HubListenConnectionString = "";
        try {
            refreshToken();
        } finally {
            // The static setting is restored even if refreshToken throws, so later tests see the
            // original connection string.
            NotificationSettings.HubListenConnectionString = connection;
        }
        assertEquals(FirebaseInstanceId.getInstance().getToken(), get("token"));
        // No regid and no event show that registration stopped once the hub failed.
        assertNull(get("regid"));
        assertTrue(events.isEmpty());
    }

    @Test
    public void messageShownOnlyInBackground() {
        FireBaseMessagingService service = Robolectric.setupService(FireBaseMessagingService.class);
        RemoteMessage message = new RemoteMessage(Map.of("a", "1"));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        service.onMessageReceived(message);
        // The activity is still resumed here, so the message must not produce a notification.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        // pause calls onPause, which sets isForeground to false.
        activity.pause();
        service.onMessageReceived(message);
        // Expects id 1, a fixed title, and the data rendered by Map.toString. For example,
        // Map.of("a", "1") becomes "{a=1}". Tapping the notification must open MainActivity.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("New Incoming Chat", shadowOf(notification).getContentTitle());
        assertEquals("{a=1}", shadowOf(notification).getContentText());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
