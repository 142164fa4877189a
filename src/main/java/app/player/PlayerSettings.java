/*
 * Keeps the five library values in final fields set once, in parameter order, songs into first
 * through root into fifth; each list reference is stored as given, not copied.
 */
package app.player;

import java.util.List;

/**
 * The library as the holder's ten live values take it: first the songs, second the albums, third
 * the artists, fourth the folders, fifth the root of the folder tree. Nothing in the app reads the
 * other five, so a snapshot leaves them null.
 */
public class PlayerSettings {
    public final List first;
    public final List second;
    public final List third;
    public final List fourth;
    public final LibraryNode fifth;
    /**
     * Final and initialised to null in their declarations, so no constructor can set them and they
     * stay null on every instance.
     */
    public final Object sixth = null;
    public final Object seventh = null;
    public final Object eighth = null;
    public final Object ninth = null;
    public final Object tenth = null;

    public PlayerSettings(List songs, List albums, List artists, List folders, LibraryNode root) {
        this.first = songs;
        this.second = albums;
        this.third = artists;
        this.fourth = folders;
        this.fifth = root;
    }
}
