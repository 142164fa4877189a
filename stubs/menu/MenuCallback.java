// Stands in for AndroidX appcompat's MenuBuilder.Callback under the name the code uses.
package menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);
}
