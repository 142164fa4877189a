/*
 * Unlike Album and Artist, it also exposes songs through getSongs, which returns the same list it
 * stores.
 */
package app.library;

import java.util.List;

/**
 * A folder of the library: its path and the songs directly in it.
 */
public final class Folder {
    public final String name;
    public final List songs;

    public Folder(String name, List songs) {
        this.name = name;
        this.songs = songs;
    }

    public List getSongs() {
        return this.songs;
    }
}
