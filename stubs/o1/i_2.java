// Stands in for coil's Image under the name the code uses: c is its width, d its height.
package o1;

public interface i_2 extends imaging.Image {
    /** Its width in pixels. */
    int c();

    /** Its height in pixels. */
    int d();
}
