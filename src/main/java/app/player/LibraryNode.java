/*
 * A recursive tree: children maps a folder name to its child node, the same name that ItemAction
 * passes to navigate.
 */
package app.player;

import java.util.List;
import java.util.HashMap;

/**
 * A folder of the library tree: its name, its songs and its child folders by name.
 */
public final class LibraryNode {
    public final String name;
    public final List songs;
    public final HashMap children;

    public LibraryNode(String name, List songs, HashMap children) {
        this.name = name;
        this.songs = songs;
        this.children = children;
    }
}
