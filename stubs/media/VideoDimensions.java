// Stands in for media3's VideoSize.
package media;

public final class VideoDimensions {
    /**
     * media3's VideoSize also carries rotation and pixel aspect ratio, which are not held here.
     */
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
