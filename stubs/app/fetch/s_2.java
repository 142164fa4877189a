// Stands in for coil's ResourceMetadata under the name the code uses: the metadata (k2.Helpers) of an
// image from resources, a its package, b its resource id and c its density.
package app.fetch;

import k2.Helpers;

public final class s_2 extends Helpers {
    public final String a;
    public final int b;
    public final int c;

    public s_2(String packageName, int resId, int density) {
        this.a = packageName;
        this.b = resId;
        this.c = density;
    }
}
