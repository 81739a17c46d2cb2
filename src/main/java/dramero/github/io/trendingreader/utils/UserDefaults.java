/*
 * Process-wide singleton over one private SharedPreferences file. init must run before
 * getInstance, which otherwise returns null, and a second init replaces the instance.
 */
package dramero.github.io.trendingreader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide boolean settings kept in SharedPreferences.
 */
public class UserDefaults {
    private static UserDefaults instance;
    private SharedPreferences preferences;

    private UserDefaults(Context context) {
        preferences = context.getSharedPreferences("user_defaults", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new UserDefaults(context);
    }

    public static UserDefaults getInstance() {
        return instance;
    }

    public boolean getValue(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public void setValue(String key, boolean value) {
        // apply() updates the in-memory values at once, so getValue sees the change immediately,
        // and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
