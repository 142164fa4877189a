// Stands in for AndroidX's AppCompatDelegate: the default night mode and the app's locales, both
// handed to the framework (UiModeManager's application night mode, LocaleManager's application
// locales) through a live activity (delegate.LocaleDelegate, the same class's locale part).
package androidx.appcompat.app;

import android.app.UiModeManager;
import android.content.Context;

import delegate.LocaleDelegate;
import delegate.LocaleManagerCalls;
import locales.LocaleListWrapper;

public class AppCompatDelegate extends LocaleDelegate {
    public static final int MODE_NIGHT_FOLLOW_SYSTEM = -1;
    public static final int MODE_NIGHT_NO = 1;
    public static final int MODE_NIGHT_YES = 2;

    public static void setDefaultNightMode(int mode) {
        // With no live activity the mode is dropped here, where AppCompat keeps it statically and
        // applies it to activities made later.
        Context context = context();
        if (context != null) {
            context.getSystemService(UiModeManager.class).setApplicationNightMode(
                    mode == MODE_NIGHT_FOLLOW_SYSTEM ? UiModeManager.MODE_NIGHT_AUTO : mode);
        }
    }

    public static void setApplicationLocales(LocaleListWrapper locales) {
        Object localeManager = localeManager();
        if (localeManager != null) {
            LocaleManagerCalls.setApplicationLocales(localeManager, locales.impl.localeList);
        }
    }
}
