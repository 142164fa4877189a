// Stands in for coil's DecodeResult: the decoded image, and whether it was sampled down or scaled.
package coil3.decode;

import coil3.Image;

public final class DecodeResult {
    public final Image image;
    public final boolean isSampled;

    public DecodeResult(Image image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }
}
