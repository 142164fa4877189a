/*
 * A plain immutable pair; songs is stored as passed, so it reflects later changes to that list.
 */
package app.library;

import java.util.List;

/**
 * An album of the library: its name (null when the tracks name none) and its songs.
 */
public final class Album {
    public final String name;
    public final List songs;

    public Album(String name, List songs) {
        this.name = name;
        this.songs = songs;
    }
}
