/*
 * Wraps a private preferences file that stores a URL under the key held in urlKey and the last
 * saved id under "lastId". Writes use commit, so each one finishes before the method returns.
 */
package obnonia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    private final String PREFS_NAME = "obnonia_24__sp";
    /**
     * Static, so every constructor call replaces the preferences object shared by all instances.
     */
    private static SharedPreferences sharedPreferences;
    public String urlKey = null;
    private static SharedPreferences.Editor spEditor;
    Context context;

    public SharedPrefs(Context c)
    {
        this.context = c;
        sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }


    public void setURL(String url) {
        spEditor = sharedPreferences.edit();
        spEditor.putString(urlKey, url);
        spEditor.commit();
    }

    public void saveId(String id) {
        spEditor = sharedPreferences.edit();
        spEditor.putString("lastId", id);
        spEditor.commit();
    }

    public String getLastId() {
        // Returns an empty string when no id has been saved yet.
        return sharedPreferences.getString("lastId", "");
    }

    public String getURL() {
        return sharedPreferences.getString(urlKey, null);
    }


}
