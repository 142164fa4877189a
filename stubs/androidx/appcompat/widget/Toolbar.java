// Stands in for AndroidX appcompat's Toolbar as its menu view sees it: the menu providers asked
// first for a selected item (AndroidX core's MenuHostHelper) and the item click listener.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import fragment.MenuProviderEntry;
import widget.ToolbarItemClickListener;

/**
 * Not a View here, unlike AppCompat's Toolbar, which is a ViewGroup.
 */
public class Toolbar {
    public static final class MenuHost {
        public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();
    }

    public final MenuHost mMenuHostHelper = new MenuHost();
    public ToolbarItemClickListener mOnMenuItemClickListener;

    public Toolbar(ToolbarItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }
}
