/*
 * Shows a library node as a list and lets the user go into its children. The node to show comes
 * from a LiveData store, which is observed while a recycler view is attached. navigationStack
 * holds the path of child names below that node. refreshList walks that path to find the node to
 * show. It then hands the node to a PageCallback, either at once or after a slide-out animation.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.collections.CollectionsKt;
import app.host.PageHost;
import kotlin.jvm.internal.Ref;
import app.player.LibraryNode;
import app.player.ui.Page;
import app.recycler.AdapterPart;
import app.recycler.ConcatAdapter;
import app.recycler.ViewHolder;
import app.view.IndexMapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;
import org.jalvaro.player.logic.ui.MyRecyclerView;

/**
 * A [Page] that shows a library node and navigates into its children.
 */

public final class PlaylistPage extends Page implements Observer<Object> {
    /**
     * The up-folder row; it is the second part of the concat adapter.
     */
    public final FooterAdapter footerAdapter;
    /**
     * The root node from the store; navigation paths start here.
     */
    public LibraryNode currentItem;
    public final PageHost host;
    /**
     * Null until attachRecyclerView; while null, refreshList skips the animation.
     */
    public MyRecyclerView recyclerView;
    public final PlaylistState sortAdapter;
    public final SongListAdapter songAdapter;
    public final LiveData<?> store;
    /**
     * Child names from currentItem down to the node shown, outermost first.
     */
    public final ArrayList navigationStack;

    public final ConcatAdapter concatAdapter;

    public PlaylistPage(PageHost page, LiveData<?> store) {
        this.host = page;
        this.store = store;
        // The cast requires the host's activity to be a MainActivity.
        MainActivity musicActivity = (MainActivity)this.host.requireActivity();
        this.footerAdapter = new FooterAdapter(this);
        this.songAdapter = new SongListAdapter(musicActivity, this);
        this.sortAdapter = new PlaylistState(host, CollectionsKt.emptyList(),false,null,false,false,false,false,0,480);
        // Parts go in this order: the page itself, which has no rows, then the footer, the node
        // list and the state part.
        ConcatAdapter concatAdapter = new ConcatAdapter(new AdapterPart[]{this, this.footerAdapter, this.songAdapter, this.sortAdapter});
        this.concatAdapter = concatAdapter;

        // Must be created before the refreshList call below, which iterates it.
        this.navigationStack = new ArrayList();
        // A node that is already stored is shown at once; otherwise currentItem stays null until
        // onChanged is called.
        LibraryNode library = (LibraryNode)store.getValue();
        if (library != null) {
            this.currentItem = library;
            // No recycler view is attached yet, so the callback runs at once with false.
            refreshList(null);
        }
    }

    @Override
    public IndexMapper getCurrentEntry() {
        return null;
    }

    /**
     * Navigate to a subdirectory within this item and show the files
     * in the subdirectory. Pass null to go back to the previous directory
     */
    public void navigate(String subDir) {
        // Pushing a name slides out to the left; popping slides out to the right.
        ArrayList navigationStack = this.navigationStack;
        if (subDir != null) {
            navigationStack.add(subDir);
            refreshList(Boolean.FALSE);
        } else if (!navigationStack.isEmpty()) {
            // With an empty stack, null does nothing, so going back at the root has no effect.
            navigationStack.remove(navigationStack.size() - 1);
            refreshList(Boolean.TRUE);
        }
    }

    /**
     * Refresh this recycler view to navigate to the current item currentItem
     */
    public void refreshList(Boolean direction) {
        // Held in a Ref so that the PageCallback sees the node resolved here.
        Ref.ObjectRef shownNode = new Ref.ObjectRef();
        shownNode.element = this.currentItem;
        for (String name : (ArrayList<String>) this.navigationStack) {
            LibraryNode node = (LibraryNode) shownNode.element;
            HashMap children;
            LibraryNode child;
            // A missing node or children map makes the child null, and every later step then stays
            // null.
            if (node != null && (children = node.children) != null) {
                child = (LibraryNode) children.get(name);
            } else {
                child = null;
            }
            shownNode.element = child;
        }
        // If any name is not found, the whole path is dropped and the root is shown, e.g. stack
        // ["a","b"] with no "b" under "a" shows currentItem with an empty stack.
        if (shownNode.element == null) {
            this.navigationStack.clear();
            shownNode.element = this.currentItem;
        }
        PageCallback pageCallback = new PageCallback(this, 2, shownNode);
        MyRecyclerView recyclerView = this.recyclerView;
        // The animation plays only when a view is attached and a direction is given.
        // AnimationEndListener then runs the callback with false and slides the list back in.
        if (recyclerView != null && direction != null) {
            Animation loadAnimation = AnimationUtils.loadAnimation(recyclerView.getContext(), direction.booleanValue() ? R.anim.slide_out_right : R.anim.slide_out_left);
            loadAnimation.setAnimationListener(new AnimationEndListener(pageCallback, recyclerView, direction));
            recyclerView.startAnimation(loadAnimation);
            return;
        }
        // Without an animation the callback runs at once, with true only if a recycler view is
        // attached.
        pageCallback.invoke(Boolean.valueOf(recyclerView != null));
    }

    @Override
    public final String getInterpolatedNoTouching(View view, int position) {
        return "-";
    }

    @Override
    public int getItemCount() {
        // The page has no rows of its own, so the two methods below throw if they are ever
        // reached.
        return 0;
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup, int viewType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void attachRecyclerView(MyRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // From here on, store changes reach onChanged; detachRecyclerView removes this observer
        // again.
        this.store.observeForever(this);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
    }

    @Override
    public void detachRecyclerView(MyRecyclerView recyclerView) {
        this.store.removeObserver(this);
        recyclerView.setLayoutManager(null);
    }

    // Called with the new library node when the observed store changes.
    @Override
    public void onChanged(Object obj) {
        // The stack is kept, so the same path is resolved under the new node, and the view falls
        // back to its root if the path is gone.
        this.currentItem = (LibraryNode) obj;
        refreshList(null);
    }

    @Override
    public ConcatAdapter getAdapters() {
        return this.concatAdapter;
    }
}
