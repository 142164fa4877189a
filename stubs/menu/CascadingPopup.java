// Stands in for AndroidX appcompat's CascadingMenuPopup under the name the code uses: the menus it
// shows, one after another, and the handler their submenus open on.
package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<ShowingMenu> showingMenus = new ArrayList<>();
    public MenuModel opened;
}
