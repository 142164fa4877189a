// Stands in for okio's FileMetadata under the name the code uses: lastModified is
// lastModifiedAtMillis.
package app.fileinfo;

public final class FileEntry {
    public final long lastModified;

    public FileEntry(long lastModified) {
        this.lastModified = lastModified;
    }
}
