/*
 * Exposes a React Native module named "DataStore" through which JavaScript stores and reads string
 * values via SettingsManager, replying through callbacks. It also relays the local
 * "registrationSuccess" broadcast to JavaScript as a "RegisteredForNotifications" event carrying
 * uuid and token. The receiver is registered in the constructor and removed in
 * onCatalystInstanceDestroy, so it listens only while this bridge instance lives.
 */
package com.example.datastore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class DataStoreModule extends ReactContextBaseJavaModule {
    /**
     * Kept so onCatalystInstanceDestroy can unregister the exact instance the constructor
     * registered.
     */
    private final BroadcastReceiver receiver;

    public DataStoreModule(final ReactApplicationContext reactContext) {
        super(reactContext);
        // The registration result is sent as a local broadcast, so listen on the local manager
        LocalBroadcastManager.getInstance(reactContext).registerReceiver(receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                WritableMap params = Arguments.createMap();
                // getStringExtra yields null for a missing extra, so the event can carry null
                // fields.
                params.putString("uuid",intent.getStringExtra("uuid"));
                params.putString("token",intent.getStringExtra("token"));

                // JavaScript must subscribe to this exact event name to receive the pair.
                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit("RegisteredForNotifications", params);
            }
        }, new IntentFilter("com.example.datastore.registrationSuccess"));
    }

    @Override
    public String getName() {
        return "DataStore";
    }

    @Override
    public void onCatalystInstanceDestroy() {
        LocalBroadcastManager.getInstance(getReactApplicationContext()).unregisterReceiver(receiver);
    }

    @ReactMethod
    public void putValue(String key, String value, Callback callback){
        SettingsManager SM = new SettingsManager(getReactApplicationContext());
        SM.putValue(key,value);
        // Reports true whenever putValue returns normally; if it throws, the callback is never
        // invoked.
        callback.invoke(true);
    }

    @ReactMethod
    public void getValue(String key,Callback callback){
        SettingsManager SM = new SettingsManager(getReactApplicationContext());
        // The callback receives whatever SettingsManager returns for the key.
        callback.invoke(SM.getValue(key));
    }

}
