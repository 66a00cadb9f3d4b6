// Stand-in for the technoandy logging library's PreferenceHelper: ints kept in one SharedPreferences file.
package tvg.com.technoandy;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {
    private final SharedPreferences preferences;

    public PreferenceHelper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int GetInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void SaveInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
