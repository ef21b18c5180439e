package obnonia.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    private final String DBNAME = "obnonia_24__sp";
    /**
     * Static, so each new SharedPrefs replaces the preferences used by every instance.
     */
    private static SharedPreferences sharedPreferences;
    public String url = null;
    private static SharedPreferences.Editor spEditor;
    Context context;

    public SharedPrefs(Context c)
    {
        this.context = c;
        sharedPreferences = context.getSharedPreferences(DBNAME, Context.MODE_PRIVATE);
    }


    public void setURL(String string) {
        spEditor = sharedPreferences.edit();
        spEditor.putString(url, string);
        spEditor.commit();
    }

    public void saveId(String id) {
        spEditor = sharedPreferences.edit();
        spEditor.putString("lastId", id);
        spEditor.commit();
    }

    public String getLastId() {
        // Returns an empty string when no id has been saved.
        return sharedPreferences.getString("lastId", "");
    }

    public String getURL() {
        return sharedPreferences.getString(url, null);
    }


}
