// Stand-in for React Native's ReactActivity.
package com.facebook.react;

import android.app.Activity;

import java.util.List;

public abstract class ReactActivity extends Activity {
    protected abstract String getMainComponentName();

    protected abstract List<ReactPackage> getPackages();
}
