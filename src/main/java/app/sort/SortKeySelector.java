/*
 * Adds nothing to TextGetter; the manager and kind go straight to its constructor.
 */
package app.sort;

import app.media.LastPlayedManager;
import app.ui2.TextGetter;

/**
 * TextGetter under the name LastPlayedManager.createSort uses for its text sort keys.
 */
public final class SortKeySelector extends TextGetter {
    public SortKeySelector(LastPlayedManager manager, int kind) {
        super(manager, kind);
    }
}
