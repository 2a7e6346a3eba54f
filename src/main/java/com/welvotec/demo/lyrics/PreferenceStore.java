/*
 * Thin wrapper over the "MyPref" SharedPreferences file for boolean and int values. Missing keys
 * read as true and 1, not false and 0. Writes use commit, which stores the value synchronously
 * before returning.
 */
package com.welvotec.demo.lyrics;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    SharedPreferences preferences;

    public PreferenceStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences("MyPref", 0);
    }

    public boolean readBoolean(String key) {
        return preferences.getBoolean(key, true);
    }

    public int readInt(String key) {
        return preferences.getInt(key, 1);
    }

    public void writeBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void writeInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }
}
