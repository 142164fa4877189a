// Stands in for AndroidX appcompat Toolbar's listener on its menu view under the name the code uses:
// the toolbar it reports to.
package widget;

import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuClickListener implements MenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarMenuClickListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
