/*
 * Process-wide holder of the private SharedPreferences file "app_preferences" and of a Gson that
 * turns objects into JSON strings and back. Each init call replaces the static instance; before
 * the first one, getInstance returns null. Every write uses apply, so reads see the change at once
 * while the disk write happens in the background.
 */
package app.ui.helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * App settings in SharedPreferences; objects are stored as Gson JSON. init must run at app start,
 * before the first getInstance.
 */
public class PreferenceStore {

    public static PreferenceStore instance;

    public final Application application;
    public final SharedPreferences preferences;
    public final Gson gson;

    public PreferenceStore(Application application, Gson gson) {
        this.application = application;
        this.preferences = application.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public static void init(Application application, Gson gson) {
        instance = new PreferenceStore(application, gson);
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    /**
     * A key never written reads as false.
     */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    public void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt2(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * Null when nothing is stored under the key or the stored JSON does not fit the class.
     */
    public <T> T getObject(String key, Class<T> type) {
        // A key that holds a non-string value makes getString throw ClassCastException, which is
        // not caught here.
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * A null value is stored as the JSON text null, which getObject reads back as null.
     */
    public void putObject(String key, Object value) {
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    /**
     * After this, getObject returns null and getBoolean returns false for the key.
     */
    public void remove2(String key) {
        preferences.edit().remove(key).apply();
    }
}
