// Stands in for coil's ImageFetchResult: the image, whether it was sampled down, and where it came
// from.
package coil3.fetch;

public final class ImageFetchResult {
    public final o1.i_2 image;
    public final boolean isSampled;
    public final coil3.decode.DataSource dataSource;

    public ImageFetchResult(o1.i_2 image, boolean isSampled, coil3.decode.DataSource dataSource) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }
}
