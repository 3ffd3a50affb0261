/*
 * Wraps the app's one private SharedPreferences file with typed put and get helpers, and stores
 * the event types as a single JSON array under a fixed key. Each getInstance call builds a new
 * wrapper, but all wrappers read and write the same file, so state is shared through the
 * preferences and not the object. Writes use apply, so a value is in memory at once and reaches
 * disk in the background.
 */
package com.alvovio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvovio.data.model.EventTypeResponseModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored settings and profile, in one SharedPreferences file. Missing strings read as
 * "", missing notification flags as 1 (on), and missing event types as an empty list.
 */
public class PrefsUtils {
    private static final String PREFS_NAME = "alvovio";
    private static final String KEY_EVENT_TYPES = "event_types";

    private final SharedPreferences prefs;

    private PrefsUtils(Context context) {
        // MODE_PRIVATE makes the file readable only by this app's user id.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static PrefsUtils getInstance(Context context) {
        return new PrefsUtils(context);
    }

    public void put(String key, String value) {
        // apply returns before the disk write finishes, but a later read in the same process
        // already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        String value = prefs.getString(key, "");
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // A flag that was never set reads as false. For example, "authorized" stays false until
        // something stores true.
        return prefs.getBoolean(key, false);
    }

    /**
     * Reads a notification flag (1 on, 0 off).
     */
    public int getIntForN(String key) {
        return prefs.getInt(key, 1);
    }

    public List<EventTypeResponseModel> readEventTypes() {
        // When the key is unset, the "[]" default parses to an empty list. If the stored text is
        // "null", Gson returns null, which the next line replaces with an empty list.
        List<EventTypeResponseModel> types = new Gson().fromJson(prefs.getString(KEY_EVENT_TYPES, "[]"),
                new TypeToken<List<EventTypeResponseModel>>() {
                }.getType());
        return types == null ? new ArrayList<EventTypeResponseModel>() : types;
    }

    public void writeEventTypes(List<EventTypeResponseModel> eventTypes) {
        // Gson writes a null list as "null", and readEventTypes turns that back into an empty
        // list.
        put(KEY_EVENT_TYPES, new Gson().toJson(eventTypes));
    }
}
