/*
 * Hands BaseToolbarFragment the extras title and a factory that makes an empty anonymous
 * BaseFragment, built with false, for its body.
 */
package extras;

import app.player.ui.BaseFragment;
import app.player.ui.BaseToolbarFragment;

import org.jalvaro.player.R;

/**
 * The extras screen: a toolbar titled Extras over an empty page (nothing names its contents).
 */
public class ExtrasFragment extends BaseToolbarFragment {
    public ExtrasFragment() {
        super(R.string.extras, () -> new BaseFragment(false) {
        });
    }
}
