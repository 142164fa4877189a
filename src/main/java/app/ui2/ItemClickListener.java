package app.ui2;

import android.content.DialogInterface;

import app.core.LoadResult;
import kotlin.jvm.functions.Function1;

/**
 * A [DialogInterface.OnClickListener] that simply calls the specified [callback] with the
 * specified [item] value.
 */
public final class ItemClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;
    public final LoadResult item;

    public ItemClickListener(SelectionHandler selectionHandler, LoadResult loadResult) {
        this.callback = selectionHandler;
        this.item = loadResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The value is read at click time, not at construction, and the pressed button index is
        // ignored.
        this.callback.invoke(this.item.value);
    }
}
