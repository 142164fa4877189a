// Stands in for coil's ImageFetchResult: the image, whether it was sampled down, and where it came
// from.
package coil3.fetch;

import coil3.Image;

public final class ImageFetchResult {
    public final Image image;
    public final boolean isSampled;
    public final coil3.decode.DataSource dataSource;

    public ImageFetchResult(Image image, boolean isSampled, coil3.decode.DataSource dataSource) {
        this.image = image;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }
}
