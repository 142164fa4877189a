// Stands in for the holder of coil's decoder paint under the name the code uses: a draws a bitmap
// flipped or rotated, filtered.
package p1;

import android.graphics.Paint;

public final class o_2 {
    public static final Paint a = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
}
