// Stands in for AndroidX's AccessibilityViewCommand.
package viewaction;

import android.view.View;

public interface ViewAction {
    boolean performDragAction(View view);
}
