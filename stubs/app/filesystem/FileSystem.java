// Stands in for okio's FileSystem under the name the code uses: SYSTEM is the device's, handing
// on to java.io.File; lookup is metadataOrNull (null when nothing is at path).
package app.filesystem;

import java.io.File;

import app.fileinfo.FileEntry;

public class FileSystem {
    public static final FileSystem SYSTEM = new FileSystem();

    public FileEntry lookup(LocalPath path) {
        File file = new File(path.path);
        return file.exists() ? new FileEntry(file.lastModified()) : null;
    }
}
