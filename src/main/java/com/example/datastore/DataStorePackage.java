/*
 * Each call hands React Native a one-element list holding a new DataStoreModule built on the given
 * context, so MainActivity and AppTest get a fresh module every time.
 */
package com.example.datastore;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * Registers DataStoreModule with React Native.
 */
public class DataStorePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new DataStoreModule(reactContext));
    }
}
