// Stands in for media3's Format.Builder (-1 is NO_VALUE).
package media;

public final class TrackFormatBuilder {
    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
}
