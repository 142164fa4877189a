/*
 * Builds one library page. It inflates the list layout, gets the PlayerSettingsHolder, and picks
 * by kind which list to show. Kind 3 hands the list view to a PlaylistPage over the folder
 * structure. The other kinds make a PlaylistState (kind 0) or a GroupListState, feed it from the
 * matching live data and rebind it on each change. For the songs list it also registers a playback
 * callback, so that once a controller attaches, a PlayerListener keeps the rows in step with
 * playback.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.util.concurrent.Futures;

import java.util.List;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;
import org.jalvaro.player.logic.ui.MyRecyclerView;

import androidx.media3.session.MediaController;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;
import app.callback.PlaybackCallback;
import app.player.AttachResult;
import app.player3.PlayerSettingsHolder;

/**
 * A page of the main screen: one of the library lists the holder keeps (kind 0 songs, 1 albums,
 * 2 artists, 3 the folder tree), shown in a list that follows the loaded library. The songs page's buttons
 * open the sort menu, play the list in order or shuffled, and scroll to the playing row or the top.
 */
public class PlayerFragment extends Fragment {
    /**
     * Set once in the constructor; any kind other than 0, 1 or 3 shows the artists through a
     * GroupListState.
     */
    public final int kind;
    /**
     * Null until onCreateView has run; for kind 3 it is the page's sortAdapter.
     */
    public ListState listState;
    public MyRecyclerView recyclerView;
    /**
     * Set only for kind 3 and null for the other kinds, which is why onDestroyView checks it.
     */
    public PlaylistPage page;

    public PlayerFragment(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDestroyView() {
        // Only the folder page attached itself to the list view, so it is the only one that has to
        // detach when the view goes.
        if (this.page != null) {
            this.page.detachRecyclerView(this.recyclerView);
        }
    }

    /** The row of the playing song, or null when none plays from this list. */
    public Integer getPrimaryScrollPosition() {
        // Any list state that is not a PlaylistState gives null, as does a songs list whose
        // playing title matches no row.
        return this.listState instanceof PlaylistState ? ((PlaylistState) this.listState).getPlayingIndex() : null;
    }

    /** The first row, or null when the list is empty. */
    public Integer getSecondaryScrollPosition() {
        // Counts the attached child views, so an empty list, or one that has not been laid out
        // yet, gives null; otherwise the target is always row 0.
        return this.recyclerView != null && this.recyclerView.getChildCount() > 0 ? 0 : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        this.recyclerView = view.findViewById(R.id.list_view);
        PlayerSettingsHolder holder = new ViewModelProvider(requireActivity().provideFirst(),
                requireActivity().provideThird()).get(PlayerSettingsHolder.class);
        // This is chosen before the kind 3 check; for the folders page it resolves to the artists
        // data, which is never observed because that branch returns first.
        MutableLiveData<? extends List> items = this.kind == 0 ? holder.songs : this.kind == 1 ? holder.albums : holder.artists;
        if (this.kind == 3) {
            // The folders page browses the folder tree.
            this.page = new PlaylistPage(this, holder.folderStructure);
            // The page's sortAdapter stands in as the list state, so getPrimaryScrollPosition sees
            // it.
            this.listState = this.page.sortAdapter;
            // The page supplies its own adapter instead of a list state's adapter.
            this.recyclerView.setAdapter(this.page.getAdapters());
            // This runs after setAdapter, and onDestroyView undoes it.
            this.page.attachRecyclerView(this.recyclerView);
            // The folders page hides the header, and it returns before any button gets a listener
            // or the live data gets an observer.
            view.findViewById(R.id.list_header).setVisibility(View.GONE);
            return view;
        }
        // Both lists start empty until the observer below delivers data; the songs list is
        // sortable but has a null key provider, so it keeps the given order until an order is
        // picked.
        this.listState = this.kind == 0 ? new PlaylistState(this, List.of(), true, null) : new GroupListState(this, List.of());
        if (this.listState instanceof PlaylistState) {
            // Once the controller connects, the song rows follow what it plays.
            PlaylistState songs = (PlaylistState) this.listState;
            ((MainActivity) requireActivity()).playbackViewModel.addCallback(getLifecycle(), new PlaybackCallback() {
                @Override
                public void attach(AttachResult result, MediaController controller, androidx.lifecycle.LifecycleRegistry lifecycle) {
                    // A new listener is added on each attach, and it updates the songs state
                    // directly.
                    controller.addListener(new PlayerListener(songs, controller));
                    result.handled = true;
                }

                @Override
                public Object onCommand(MediaController controller, SessionCommand command, Bundle args) {
                    // Custom session commands get an already completed future with code -6, and
                    // nothing else happens.
                    return Futures.immediateFuture(new SessionResult(-6));
                }
            });
        }
        // The adapter is set before the observer is added, so the list exists, empty, until the
        // data arrives.
        this.recyclerView.setAdapter(this.listState.getAdapter());
        // Each button's index in this array is the action that MenuClickListener receives: sort 0,
        // play 1, shuffle 2, locate 3, top 4. Reordering the array changes what each button does.
        int[] buttons = {R.id.sort_button, R.id.play_button, R.id.shuffle_button, R.id.locate_button, R.id.top_button};
        for (int action = 0; action < buttons.length; action++) {
            view.findViewById(buttons[action]).setOnClickListener(new MenuClickListener(this, action));
        }
        // Only the songs page shows the header, although every page apart from the folders page
        // wires the buttons.
        view.findViewById(R.id.list_header).setVisibility(this.kind == 0 ? View.VISIBLE : View.GONE);
        // The observer is tied to the view's lifecycle, so updates stop when the view is
        // destroyed, and a value already held is delivered once the view is active.
        items.observe(getViewLifecycleOwner(), list -> {
            if (this.listState instanceof PlaylistState) {
                ((PlaylistState) this.listState).setSongs(list);
            } else {
                ((GroupListState) this.listState).setGroups(list);
            }
            // Replacing the list does not rebind by itself, so build is called after each update.
            this.listState.getAdapter().build();
        });
        return view;
    }
}
