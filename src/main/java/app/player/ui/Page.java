/*
 * Joins AdapterPart and HeaderProvider and leaves all four methods abstract: getCurrentEntry
 * supplies the page's IndexMapper, getAdapters the ConcatAdapter whose parts make its rows, and
 * the attach and detach methods receive the MyRecyclerView showing it.
 */
package app.player.ui;

import app.headers.HeaderProvider;
import app.recycler.AdapterPart;
import app.recycler.ConcatAdapter;
import app.view.IndexMapper;

import org.jalvaro.player.logic.ui.MyRecyclerView;

/**
 * A page shown in a list view: its rows are the parts of its adapter (the page itself is a part);
 * it is attached to the list view that shows it and detached when that goes.
 */
public abstract class Page implements AdapterPart, HeaderProvider {
    public abstract IndexMapper getCurrentEntry();

    public abstract ConcatAdapter getAdapters();

    public abstract void attachRecyclerView(MyRecyclerView recyclerView);

    public abstract void detachRecyclerView(MyRecyclerView recyclerView);
}
