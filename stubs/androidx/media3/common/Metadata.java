// Stands in for media3's Metadata: the metadata entries of a track (ID3 frames, Vorbis comments).
// Real here as a plain holder of its entries.
package androidx.media3.common;

public final class Metadata {
    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public int length() {
        return this.entries.length;
    }

    public Entry get(int index) {
        return this.entries[index];
    }

    public interface Entry {
    }
}
