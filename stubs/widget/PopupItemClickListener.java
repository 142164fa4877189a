// Stands in for AndroidX appcompat's PopupMenu.OnMenuItemClickListener under the name the code uses.
package widget;

import android.view.MenuItem;

public interface PopupItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
