/*
 * Hosts the React Native component "chat" with DataStorePackage as its only package. A static flag
 * records whether the activity is between onResume and onPause.
 */
package com.mitefen.react.android;

import com.example.datastore.DataStorePackage;
import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;

import java.util.Arrays;
import java.util.List;

/**
 * The React Native activity; FireBaseMessagingService reads isForeground.
 */
public class MainActivity extends ReactActivity {

    /**
     * It is false until the first onResume, and because it is static, one value covers every
     * instance of this activity.
     */
    public static boolean isForeground;

    @Override
    protected String getMainComponentName() {
        return "chat";
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.<ReactPackage>asList(new DataStorePackage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }
}
