// Stands in for coil's BitmapImage: its bitmap, and whether it may be shared.
package coil3;

import android.graphics.Bitmap;

public final class BitmapImage implements Image {
    public final Bitmap bitmap;
    public final boolean shareable;

    public BitmapImage(Bitmap bitmap, boolean shareable) {
        this.bitmap = bitmap;
        this.shareable = shareable;
    }

    @Override
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return this.bitmap.getHeight();
    }
}
