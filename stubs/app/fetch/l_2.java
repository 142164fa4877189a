// Stands in for coil's ExifData under the name the code uses: a is whether the image is mirrored,
// b its rotation in degrees; c is NONE, neither.
package app.fetch;

public final class l_2 {
    public static final l_2 c = new l_2(0, false);

    public final boolean a;
    public final int b;

    public l_2(int rotationDegrees, boolean isFlipped) {
        this.a = isFlipped;
        this.b = rotationDegrees;
    }
}
