/*
 * Builds a cache key for local file data that changes whenever the file's last-modified value
 * changes. key returns null when disabled, when the scheme is neither null nor "file", when the
 * path is null, or for android_asset data. Otherwise it looks the path up through the options'
 * file system and throws FileNotFoundException if there is no entry.
 */
package app.keyer;

import android.graphics.Bitmap;

import kotlin.collections.CollectionsKt;
import app.data.DataSpecs;
import app.data.LoadData;
import app.fileinfo.FileEntry;
import app.filesystem.LocalPath;
import app.filesystem.LocalPaths;
import app.imaging.Defaults;
import kotlin.jvm.internal.Intrinsics;
import app.options.LoadOptions;

import java.io.FileNotFoundException;

/**
 * A [Keyer] that keys local files, except android_asset ones, by their data and last-modified
 * time.
 */
public final class FileKeyer implements Keyer {
    /**
     * When false, key returns null for every input without reading the data.
     */
    public final boolean enabled;
    public FileKeyer(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String key(Object data, LoadOptions options){
            if (this.enabled) {
                String scheme = ((LoadData) data).scheme;
                // A null scheme counts as a local file, so bare paths are keyed as well.
                if (scheme == null || scheme.equals("file")) {
                    String filePath = ((LoadData) data).path;
                    if (filePath != null) {
                        Bitmap.Config[] configs = Defaults.configs;
                        // Lets through data with a null scheme, and "file" data only when the
                        // first asset path segment is not "android_asset".
                        if (!Intrinsics.areEqual(((LoadData) data).scheme, "file") || !Intrinsics.areEqual(CollectionsKt.firstOrNull(DataSpecs.assetPath((LoadData) data)), "android_asset")) {
                            String separator = LocalPath.separator;
                            LocalPath path = LocalPaths.of(filePath, false);
                            FileEntry entry = options.fileSystem.lookup(path);
                            if (entry == null) {
                                // sneakyThrow throws the checked FileNotFoundException without a
                                // throws clause, so key never returns a value for a missing file.
                                throw sneakyThrow(new FileNotFoundException("no such file: " + path));
                            }
                            // The key is the data's string form, then "-", then the last-modified
                            // value, e.g. "<data>-1000".
                            return (LoadData) data + "-" + entry.lastModified;
                        }
                    }
                }
            }
            return null;
        }

    /** Throws the given exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at run time, so the exception passes through with its
        // original type.
        throw (T) thrown;
    }
}
