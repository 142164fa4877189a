// Stands in for AndroidX appcompat's MenuItemHoverListener under the name the code uses.
package widget;

import menu.MenuItemModel;
import menu.MenuModel;

public interface MenuItemHoverListener {
    void openSubMenuDelayed(MenuModel menu, MenuItemModel item);

    void cancelMenuCallbacks(MenuModel menu, MenuItemModel item);
}
