// Stands in for AndroidX appcompat's Api33Impl under the name the code uses: the framework
// LocaleManager's application locales.
package delegate;

import android.app.LocaleManager;
import android.os.LocaleList;

public final class LocaleManagerCalls {
    public static LocaleList getApplicationLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getApplicationLocales();
    }

    public static void setApplicationLocales(Object localeManager, LocaleList locales) {
        ((LocaleManager) localeManager).setApplicationLocales(locales);
    }
}
