// Stands in for coil's ExifData: whether the image is mirrored and its rotation in degrees; NONE is
// neither.
package coil3.decode;

public final class ExifData {
    public static final ExifData NONE = new ExifData(0, false);

    public final boolean isFlipped;
    public final int rotationDegrees;

    public ExifData(int rotationDegrees, boolean isFlipped) {
        this.isFlipped = isFlipped;
        this.rotationDegrees = rotationDegrees;
    }
}
