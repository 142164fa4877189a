// Stands in for coil's BitmapImage under the name the code uses: a is its bitmap, b whether it may
// be shared.
package o1;

import android.graphics.Bitmap;

public final class a_2 implements i_2 {
    public final Bitmap a;
    public final boolean b;

    public a_2(Bitmap bitmap, boolean shareable) {
        this.a = bitmap;
        this.b = shareable;
    }

    @Override
    public int c() {
        return this.a.getWidth();
    }

    @Override
    public int d() {
        return this.a.getHeight();
    }
}
