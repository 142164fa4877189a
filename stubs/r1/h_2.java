// Stands in for coil's ImageFetchResult under the name the code uses: a is the image, b whether
// it was sampled down, c where it came from.
package r1;

public final class h_2 {
    public final o1.i_2 a;
    public final boolean b;
    public final coil3.decode.DataSource c;

    public h_2(o1.i_2 image, boolean isSampled, coil3.decode.DataSource dataSource) {
        this.a = image;
        this.b = isSampled;
        this.c = dataSource;
    }
}
