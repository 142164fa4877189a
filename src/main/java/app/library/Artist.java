/*
 * Same shape as Album: the songs list is stored as passed, not copied.
 */
package app.library;

import java.util.List;

/**
 * An artist of the library: its name (null when the tracks name none) and its songs.
 */
public final class Artist {
    public final String name;
    public final List songs;

    public Artist(String name, List songs) {
        this.name = name;
        this.songs = songs;
    }
}
