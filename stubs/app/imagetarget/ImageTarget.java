// Stands in for coil's ImageViewTarget: the view a request's image goes to.
package app.imagetarget;

import android.widget.ImageView;

public final class ImageTarget {
    public final ImageView view;

    public ImageTarget(ImageView view) {
        this.view = view;
    }
}
