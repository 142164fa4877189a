// Stands in for emoji2's FontRequestMetadataLoader: its lock, callback, context and helper;
// fetchFont gives the font it was set up with; cleanUp drops the callback.
package emoji;

import android.content.Context;

import component.FontHelper;
import component.LoaderCallback;
import fonts.FontInfo;

public class FontMetadataLoader {
    public final Object lock = new Object();
    public final Context context;
    public final FontHelper fontHelper = new FontHelper();
    public final FontInfo font;
    public LoaderCallback callback;

    public FontMetadataLoader(Context context, FontInfo font) {
        this.context = context;
        this.font = font;
    }

    public FontInfo fetchFont() {
        return font;
    }

    public void cleanUp() {
        // Only the callback is dropped here, while emoji2's loader also unregisters its content
        // observer and stops its handler and executor.
        synchronized (lock) {
            callback = null;
        }
    }
}
