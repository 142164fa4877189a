// Stands in for AndroidX's LocaleListPlatformWrapper under the name the code uses: the framework's
// LocaleList it wraps.
package locales;

import android.os.LocaleList;

public final class LocaleListImpl {
    public final LocaleList localeList;

    public LocaleListImpl(LocaleList localeList) {
        this.localeList = localeList;
    }
}
