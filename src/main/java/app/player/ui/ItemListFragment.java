/*
 * Shows the songs of one album, artist or folder in a list under a collapsing toolbar. The
 * arguments give a type ("Item", one of R.id.album, R.id.artist or R.id.folder) and an index
 * ("Position") into the matching list held by the PlayerSettingsHolder view model. The chosen
 * entry supplies the title and the songs. A PlaylistState built from those songs feeds the adapter
 * and options of the recycler view. If the album list has not been loaded yet, the fragment pops
 * itself off the activity back stack and returns no view.
 */
package app.player.ui;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.List;

import org.jalvaro.player.logic.ui.MyRecyclerView;

import app.dispatch.CallbackAdapter;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.library.Album;
import app.library.Artist;
import app.library.Folder;
import app.lifecycle.LazyViewModel;
import app.media.MediaActions;
import app.player3.PlayerSettingsHolder;
import app.ui2.BackClickListener;
import app.ui2.LazyProvider;
import app.ui2.ListState;
import app.ui2.PlaylistState;
import app.ui2.SortKeyProvider;
import app.util.UiUtils;

import org.jalvaro.player.R;

public final class ItemListFragment extends BaseFragment {

    public final LazyViewModel viewModel = new LazyViewModel(Reflection.getOrCreateKotlinClass(PlayerSettingsHolder.class),
            new LazyProvider(15, this), new LazyProvider(17, this), new LazyProvider(16, this));

    public ItemListFragment() {
        super(true);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // A Ref.ObjectRef holds the chosen songs so that the folder case can hand the same holder
        // to its CallbackAdapter.
        Ref.ObjectRef itemsHolder = new Ref.ObjectRef();
        View fragmentView = inflater.inflate(R.layout.fragment_data_list, container, false);
        MaterialToolbar toolbar = fragmentView.findViewById(R.id.toolbar);
        CollapsingToolbarLayout toolbarLayout = fragmentView.findViewById(R.id.toolbar_layout);
        MyRecyclerView recyclerView = fragmentView.findViewById(R.id.list_view);
        AppBarLayout appBar = fragmentView.findViewById(R.id.app_bar);
        UiUtils.applyInsets(appBar, false, null, 7);
        // Only the album list is checked here. For artists and folders a null list is caught by
        // checkNotNull below, which throws NullPointerException.
        if (((PlayerSettingsHolder) this.viewModel.getValue()).albums.getValue() == null) {
            this.requireActivity().getSupportFragmentManager().popBackStack();
            return null;
        } else {
            BaseBundle args = this.requireArguments();
            int type = args.getInt("Item");
            // Missing keys read as 0, and an index outside the chosen list throws
            // IndexOutOfBoundsException from get.
            int position = args.getInt("Position");
            Object itemList;
            SortKeyProvider sortKeyProvider;

            CharSequence title;
            if (type == R.id.album) {
                itemList = ((PlayerSettingsHolder) this.viewModel.getValue()).albums.getValue();
                Intrinsics.checkNotNull(itemList);
                Album album = (Album) ((List) itemList).get(position);
                title = album.name;
                // Null names fall back to a string resource: unknown_album for albums,
                // unknown_entry for artists.
                if (title == null) {
                    title = this.requireContext().getString(R.string.unknown_album);
                }

                itemsHolder.element = album.songs;
                sortKeyProvider = new MediaActions(9);
            } else if (type == R.id.artist) {
                itemList = ((PlayerSettingsHolder) this.viewModel.getValue()).artists.getValue();
                Intrinsics.checkNotNull(itemList);
                Artist artist = (Artist) ((List) itemList).get(position);
                title = artist.name;
                if (title == null) {
                    title = this.requireContext().getString(R.string.unknown_entry);
                }

                itemsHolder.element = artist.songs;
                // Artists pass no sort key provider to the list state.
                sortKeyProvider = null;
            } else {
                // Any other type is rejected with IllegalArgumentException.
                if (type != R.id.folder) {
                    throw new IllegalArgumentException();
                }

                itemList = ((PlayerSettingsHolder) this.viewModel.getValue()).folders.getValue();
                Intrinsics.checkNotNull(itemList);
                Folder info = (Folder) ((List) itemList).get(position);
                String folderTitle;
                // The folder title comes from the all_folder or folder string resources, not from
                // the folder's own data.
                if (info instanceof Folder) {
                    folderTitle = this.requireContext().getString(R.string.all_folder);
                } else {
                    folderTitle = this.requireContext().getString(R.string.folder);
                }

                title = folderTitle;
                itemsHolder.element = info.getSongs();
                // Only the folder case gives its sort key provider the holder itself.
                sortKeyProvider = new CallbackAdapter(19, itemsHolder);
            }

            toolbarLayout.setTitle(title);
            // The chosen songs list is read back from the holder. A null list ends in
            // Intrinsics.throwUninitializedPropertyAccessException.
            itemList = itemsHolder.element;
            if (itemList != null) {
                ListState dataListState = new PlaylistState(this, (List) itemList, true, sortKeyProvider, true, true, false,
                        false, 0, 448);
                UiUtils.applyInsets(recyclerView, false, null, 7);
                recyclerView.setAppBar(appBar);
                recyclerView.setAdapter(dataListState.getAdapter());
                // The same ListState supplies both the adapter and the options passed to
                // bindState, so both describe the same song list.
                recyclerView.bindState(dataListState, dataListState.getListOptions());
                toolbar.setNavigationOnClickListener(new BackClickListener(10, this));
                return fragmentView;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("itemList");
                throw null;
            }
        }
    }
}
