/*
 * Static get, put and remove helpers over one private SharedPreferences file named NAME, fetched
 * from App.getContext() on every call. Writes use commit(), which writes to disk synchronously and
 * blocks the calling thread, and its success flag is dropped.
 */
package com.lannofen.fire.util;

import android.content.Context;

import com.lannofen.fire.app.App;

public class ShareUtil {
    /**
     * File name used by every helper and by User's stored keys.
     */
    public static final String NAME = "com.lannofen.fire";

    public static void putInt(String key, int value) {
        App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void putString(String key, String value) {
        App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * Returns defaultValue when the key is absent; a key stored with another type throws
     * ClassCastException.
     */
    public static String getString(String key, String defaultValue) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void deleteShare(String key) {
        App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * Clears every key, User's included, while User's in-memory fields stay until exit or a setter
     * runs.
     */
    public static void deleteAll() {
        App.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
