package com.cyronor.kala.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyronor.kala.base.BaseApp;

/**
 * The app's stored user state: one SharedPreferences file ("kala"), under the keys the callers
 * pass.
 */
public class SPUtils {
    private static final String FILE_NAME = "kala";
    private static final SPUtils sInstance = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return sInstance;
    }

    /** The running application's preferences file. */
    private static SharedPreferences sp() {
        return BaseApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * The stored value as text, whatever type it was put with; "" when nothing is stored.
     */
    public String getString(String key) {
        Object value = sp().getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * false when nothing is stored.
     */
    public boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    /**
     * Removes every stored value.
     */
    public void clear() {
        sp().edit().clear().apply();
    }
}
