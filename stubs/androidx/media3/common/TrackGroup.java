// Stands in for media3's TrackGroup: the formats of a group of tracks. Real here as a plain holder.
package androidx.media3.common;

public final class TrackGroup {
    public final int length;
    private final Format[] formats;

    /**
     * An empty group is allowed here; media3 rejects a group with no formats.
     */
    public TrackGroup(Format... formats) {
        this.length = formats.length;
        this.formats = formats;
    }

    public Format getFormat(int index) {
        return this.formats[index];
    }
}
