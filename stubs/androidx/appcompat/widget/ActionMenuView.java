// Stands in for AndroidX appcompat's ActionMenuView: the toolbar's menu view, with the listener its
// items go to and the callback told of menu mode changes.
package androidx.appcompat.widget;

import menu.MenuCallback;
import widget.MenuItemClickListener;

/**
 * Not a View here, unlike AppCompat's.
 */
public class ActionMenuView {
    public MenuItemClickListener mOnMenuItemClickListener;
    public MenuCallback mMenuBuilderCallback;

    public ActionMenuView(MenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }
}
