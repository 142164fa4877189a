// Stands in for AndroidX's PreferenceManager under the name the code uses: the root of the shown
// preferences and where their values are kept, the app's default shared preferences (the file the
// framework's PreferenceManager.getDefaultSharedPreferences names). notifyChanged rebinds the rows.
package app.preference;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

public class PreferenceTreeManager {
    public final Context context;
    public PreferenceGroup root;
    public boolean inflating;
    public SharedPreferences.Editor editor;
    Runnable onChanged;

    public PreferenceTreeManager(Context context) {
        this.context = context;
    }

    public SharedPreferences getSharedPreferences() {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(this.context);
    }

    public PreferenceScreen getPreferenceScreen() {
        return (PreferenceScreen) this.root;
    }

    /**
     * Only runs the callback held in onChanged, if one is set; the stub itself rebinds nothing.
     */
    public void notifyChanged() {
        if (this.onChanged != null) {
            this.onChanged.run();
        }
    }
}
