// Stands in for Material's SideSheetBehavior.StateSettlingTracker: settle posts the settle task
// again (one at a time) for the target state.
package sidesheet;

import android.view.View;

public class StateSettler {
    public final Object behavior;
    public final View view;
    public boolean posted;
    public int targetState;

    public StateSettler(Object behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    public void settle(int state) {
        targetState = state;
        if (!posted) {
            // Plain post here, where Material posts on the next animation frame.
            view.post(new app.dispatch.RunnableDispatcher(12, this));
            posted = true;
        }
    }
}
