// Stands in for okio's Path under the name keyers use (paths.LocalPath under another): separator
// is Path.DIRECTORY_SEPARATOR.
package app.filesystem;

import java.io.File;

public final class LocalPath extends paths.LocalPath {
    public static final String separator = File.separator;

    public LocalPath(String path) {
        super(path);
    }
}
