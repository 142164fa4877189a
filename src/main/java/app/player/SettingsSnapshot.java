/*
 * Adds no state or behaviour: it hands the five library values straight to PlayerSettings, so
 * sixth through tenth stay null.
 */
package app.player;

import java.util.List;

/**
 * The library as read once from the device's media index.
 */
public final class SettingsSnapshot extends PlayerSettings {
    public SettingsSnapshot(List songs, List albums, List artists, List folders, LibraryNode root) {
        super(songs, albums, artists, folders, root);
    }
}
