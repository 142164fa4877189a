// Stands in for AndroidX's LocaleListCompat under the name the code uses: a locale list, EMPTY
// holding none.
package locales;

import android.os.LocaleList;

public final class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY = new LocaleListWrapper(new LocaleListImpl(LocaleList.getEmptyLocaleList()));
    public final LocaleListImpl impl;

    public LocaleListWrapper(LocaleListImpl impl) {
        this.impl = impl;
    }

    public static LocaleListWrapper forLanguageTags(String tags) {
        return new LocaleListWrapper(new LocaleListImpl(LocaleList.forLanguageTags(tags)));
    }
}
