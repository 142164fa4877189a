// Stands in for AndroidX appcompat's BaseMenuPresenter under the name the code uses: its menu and
// the callback it tells.
package widget;

import menu.MenuModel;
import menu.PresenterCallback;

public class OverflowPresenter {
    public MenuModel menu;
    public PresenterCallback callback;
}
