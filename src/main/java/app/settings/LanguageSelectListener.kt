/*
 * Accepts a choice only when it is in lang and differs from index; it then updates index, stores
 * and shows the choice, and applies the tag at that index.
 */
package app.settings

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import locales.LocaleListWrapper
import org.jalvaro.player.R

/**
 * The language item's change listener: a new choice (one of lang) is stored as selected_language,
 * shown as the summary, and its language tag (R.array.language_tags at the same index; empty
 * follows the system) becomes the app's locale.
 */
class LanguageSelectListener(
    val fragment: SettingsFragment,
    val lang: Array<String>,
    var index: Int,
    val sp: SharedPreferences?,
    val pref: Preference?
) : Preference.OnPreferenceChangeListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        val chosen = lang.indexOf(newValue)
        // Returning false makes the Preference keep its old value: an unknown value gives -1, and
        // choosing the current language again changes nothing.
        if (chosen < 0 || chosen == index) return false
        index = chosen
        sp?.edit()?.putString("selected_language", lang[chosen])?.apply()
        pref?.summary = lang[chosen]
        val tags = fragment.resources.getStringArray(R.array.language_tags)
        // lang and language_tags are read as parallel arrays: the third entry of lang applies
        // tags[2].
        AppCompatDelegate.setApplicationLocales(LocaleListWrapper.forLanguageTags(tags[chosen]))
        return true
    }
}
