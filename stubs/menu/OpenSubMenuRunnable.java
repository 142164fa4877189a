// Stands in for AndroidX appcompat's CascadingMenuPopup hover runnable under the name the code uses:
// after the hover delay, the menu shown after the hovered one is closed and the hovered menu is
// the popup's open one.
package menu;

public final class OpenSubMenuRunnable implements Runnable {
    public final app.profile.CallbackAdapter adapter;
    public final ShowingMenu next;
    public final MenuItemModel item;
    public final MenuModel menu;
    public final int kind;

    public OpenSubMenuRunnable(app.profile.CallbackAdapter adapter, ShowingMenu next, MenuItemModel item, MenuModel menu, int kind) {
        this.adapter = adapter;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Sets opened rather than performing the item's action on menu; item and kind are never
        // read.
        if (this.next != null) {
            this.next.menu.close(false);
        }
        ((CascadingPopup) this.adapter.target).opened = this.menu;
    }
}
