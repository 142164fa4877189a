// Stands in for media3's TrackGroup: its track count.
package media;

public final class TrackGroupInfo {
    public final int length;

    public TrackGroupInfo(int length) {
        this.length = length;
    }
}
