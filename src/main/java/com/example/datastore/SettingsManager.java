/*
 * Keeps string values in the app-private SharedPreferences file "DataStore". putValue writes them
 * with a synchronous commit, and getValue reads them back.
 */
package com.example.datastore;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value strings in the app's SharedPreferences.
 */
public class SettingsManager {
    private final SharedPreferences preferences;

    public SettingsManager(Context context) {
        preferences = context.getSharedPreferences("DataStore", Context.MODE_PRIVATE);
    }

    public void putValue(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getValue(String key) {
        // A key that was never stored yields null.
        return preferences.getString(key, null);
    }
}
