// Stands in for AndroidX's LocaleListCompat Api24Impl under the name the code uses: the
// framework's LocaleList.forLanguageTags.
package delegate;

import android.os.LocaleList;

public final class LocaleListCalls {
    public static LocaleList forLanguageTags(String tags) {
        return LocaleList.forLanguageTags(tags);
    }
}
