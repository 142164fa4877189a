// Stands in for AndroidX's BackStackRecord (a fragment transaction) under the name the code uses:
// addOperation with command 1 (add) queues a fragment for a container, commitInternal adds them
// all to the manager, on its back stack when addToBackStack was called.
package app.fragment;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class FragmentTransactionRecord {
    private final FragmentStackManager manager;
    private final List<Object[]> added = new ArrayList<>();
    private boolean addToBackStack;

    public FragmentTransactionRecord(FragmentStackManager manager) {
        this.manager = manager;
    }

    public FragmentTransactionRecord addToBackStack(String name) {
        this.addToBackStack = true;
        return this;
    }

    public void addOperation(int containerId, FragmentCore fragment, String tag, int command) {
        if (command != 1) {
            throw new UnsupportedOperationException("command " + command);
        }
        this.added.add(new Object[]{containerId, fragment});
    }

    public int commitInternal(boolean allowStateLoss) {
        for (Object[] operation : this.added) {
            this.manager.add((Integer) operation[0], (Fragment) operation[1], this.addToBackStack);
        }
        // Always 0 here; AndroidX returns the allocated back stack index when the transaction was
        // added to the back stack, and -1 otherwise.
        return 0;
    }
}
