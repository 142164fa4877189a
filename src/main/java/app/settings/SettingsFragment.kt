/*
 * Settings screen that inflates the preference XML and, while resumed, turns the theme_mode
 * preference into AppCompat's default night mode. It also starts the language preference with a
 * summary taken from the languages array. A LanguageSelectListener receives that array, the chosen
 * index, the preferences and the preference itself.
 */
package app.settings

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import app.player.ui.BasePreferenceFragment
import org.jalvaro.player.R

class SettingsFragment : BasePreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {
    //更新主题
    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        if (key == "theme_mode") {
           //选择主题
            when (sp?.getString("theme_mode", "0")) {
                "0" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
                "1" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }
                "2" -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                else -> {}
            }
        }
    }
   //暂停时取消更新主题
    override fun onPause() {
        preferenceScreen.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }
   //恢复时更新主题
    override fun onResume() {
        super.onResume()
        preferenceScreen.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        inflatePreferences(rootKey, R.xml.preferences)
        val screen = preferenceManager?.preferenceScreen

        //设置语言
        val pref = screen?.findPreference<Preference>("language")
        val sp = preferenceManager.sharedPreferences
        val lang = resources.getStringArray(R.array.languages)

        val selectedValue = sp?.getString("selected_language","")
        // An unset, empty or unknown stored language falls back to index 0: if the stored value
        // equals lang[2] the index is 2, and a value not in the array gives 0.
        val index = if (selectedValue.isNullOrEmpty()){
            0
        }else{
            val indexOf = lang.indexOf(selectedValue)
            if (indexOf >= 0){
                indexOf
            }else 0
        }
        pref?.summary = lang[index]
        pref?.onPreferenceChangeListener = LanguageSelectListener(this,lang,index,sp,pref)
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val uiModeManager =
            requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    }


}
