// Stands in for AndroidX's AppCompatDelegate's app-locale part under the name the code uses:
// the activities it serves (AppCompatActivity registers itself), the locales stored by the app
// (storedLocales) and whether they were checked against the platform (localesChecked).
// syncLocales runs that check once (app.profile.AppLocalesInitTask kind 2, as AppCompat's own
// lambda) on Android 13 and above; below that, stored locales are not applied here.
package delegate;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import locales.LocaleListWrapper;

public class LocaleDelegate {
    static final List<WeakReference<Context>> activities = new ArrayList<>();
    public static LocaleListWrapper storedLocales;
    public static boolean localesChecked;

    public static void register(Context activity) {
        // Nothing here removes an entry when its activity is destroyed, unlike AppCompat, which
        // drops that activity's delegate then; here an entry goes only once its context is
        // collected.
        activities.add(new WeakReference<>(activity));
    }

    /** A live activity's context, or null when there is none. */
    protected static Context context() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Context context = activities.get(i).get();
            if (context != null) {
                return context;
            }
            activities.remove(i);
        }
        return null;
    }

    /** The framework's LocaleManager as an Object, or null without an activity. */
    public static Object localeManager() {
        Context context = context();
        return context != null ? context.getSystemService("locale") : null;
    }

    public static void syncLocales(Context context) {
        if (Build.VERSION.SDK_INT >= 33 && !localesChecked) {
            new app.profile.AppLocalesInitTask(context, 2).run();
        }
    }
}
