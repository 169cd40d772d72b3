/*
 * Keeps typed key/value pairs in one private SharedPreferences file. put picks the editor method
 * from the value's runtime type and removes the key for null. get picks the reader from the
 * default's runtime type. Anything that is not a Boolean, Integer, Long or Float is written as its
 * toString() and read back as text, so a key reads back as it was written only when callers use
 * the same type for it on both sides.
 */
package com.zalronix.anquan.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: every value is stored under its key with the type it was put with.
 */
public class SpUtils {

    private static final String FILE_NAME = "share_data";

    /**
     * Every method goes through this one file, so all keys share a single namespace.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // change, so a get right after sees it.
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultValue when none is stored; the default's type tells
     * which type to read.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        // A missing key returns defaultValue itself, even when that default is null.
        if (!sp.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String or other non-numeric default reads whatever type is stored as text, e.g. a
        // stored Integer 5 with default "" comes back as "5".
        return sp.getAll().get(key) == null ? defaultValue : String.valueOf(sp.getAll().get(key));
    }

    public static void putBoolean(Context context, String key, boolean value) {
        put(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

}
