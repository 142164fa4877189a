// Stands in for AndroidX appcompat's MenuPresenter.Callback under the name the code uses.
package menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean closeAll);

    boolean onOpenSubMenu(MenuModel subMenu);
}
