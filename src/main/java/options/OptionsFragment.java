/*
 * Hands BaseToolbarFragment the settings title and SettingsFragment's constructor as the factory
 * for its body.
 */
package options;

import app.player.ui.BaseToolbarFragment;
import app.settings.SettingsFragment;

import org.jalvaro.player.R;

/**
 * The options screen: the settings under a toolbar titled Settings.
 */
public class OptionsFragment extends BaseToolbarFragment {
    public OptionsFragment() {
        super(R.string.settings, SettingsFragment::new);
    }
}
