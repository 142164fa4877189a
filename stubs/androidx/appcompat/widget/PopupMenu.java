// Stands in for AppCompat's PopupMenu: the framework's PopupMenu, which inflates its menu XML, shows
// it at its anchor and hands the chosen item to its listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

public class PopupMenu extends android.widget.PopupMenu {
    public PopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}
