// Stands in for coil's DecodeResult: the decoded image, and whether it was sampled down or scaled.
package coil3.decode;

public final class DecodeResult {
    public final o1.i_2 image;
    public final boolean isSampled;

    public DecodeResult(o1.i_2 image, boolean isSampled) {
        this.image = image;
        this.isSampled = isSampled;
    }
}
