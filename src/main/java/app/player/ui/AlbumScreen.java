/*
 * Leaves construction and view creation to PlayerFragment, then exposes the fragment's listState
 * under the name albumAdapter once the view exists.
 */
package app.player.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui2.ListState;
import app.ui2.PlayerFragment;

/**
 * The albums page of the main screen; albumAdapter is its list.
 */
public final class AlbumScreen extends PlayerFragment {
    public ListState albumAdapter;

    public AlbumScreen() {
        super(1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Assigned only here, so albumAdapter is null until the first onCreateView and then refers
        // to the same ListState as listState.
        this.albumAdapter = this.listState;
        return view;
    }
}
