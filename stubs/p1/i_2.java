// Stands in for coil's DecodeResult under the name the code uses: a is the decoded image, b
// whether it was sampled down or scaled.
package p1;

public final class i_2 {
    public final o1.i_2 a;
    public final boolean b;

    public i_2(o1.i_2 image, boolean isSampled) {
        this.a = image;
        this.b = isSampled;
    }
}
