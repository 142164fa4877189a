// Stands in for AndroidX appcompat's CascadingMenuPopup.CascadingMenuInfo under the name the code
// uses: a shown menu.
package menu;

public class ShowingMenu {
    public final MenuModel menu;

    public ShowingMenu(MenuModel menu) {
        this.menu = menu;
    }
}
