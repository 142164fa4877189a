/*
 * Hands an item held in a Kotlin Ref to a callback when a dialog button is clicked.
 */
package app.ui2;

import android.content.DialogInterface;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

/**
 * A [DialogInterface.OnClickListener] that simply calls the specified [callback] with the
 * specified [item] value.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    /**
     * Read when the button is clicked, not when the listener is built, so a value stored in the
     * Ref later is the one passed.
     */
    public final Ref.ObjectRef item;

    public ItemClickListener(SelectionHandler selectionHandler, Ref.ObjectRef loadResult) {
        this.callback = selectionHandler;
        this.item = loadResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.invoke(this.item.element);
    }
}
