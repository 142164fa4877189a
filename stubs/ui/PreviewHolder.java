// Stands in for a library preview holder: its image view.
package ui;

import android.widget.ImageView;

public class PreviewHolder {
    public final ImageView imageView;

    public PreviewHolder(ImageView imageView) {
        this.imageView = imageView;
    }
}
