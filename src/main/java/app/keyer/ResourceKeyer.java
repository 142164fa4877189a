package app.keyer;

import android.content.res.Configuration;
import android.graphics.Bitmap;

import app.data.LoadData;
import app.imaging.Defaults;
import kotlin.jvm.internal.Intrinsics;
import app.options.LoadOptions;

/**
 * A [Keyer] that, for kind 0, keys android.resource data together with the night mode bits of
 * the current UI mode. Other kinds key the data by its string form.
 */
public final class ResourceKeyer implements Keyer {

    public final int kind;
    public ResourceKeyer(int kind) {
        this.kind = kind;
    }

    @Override
    public String key(Object data, LoadOptions options){
        switch(this.kind) {
            case 0:
                if (Intrinsics.areEqual(((LoadData) data).scheme, "android.resource")) {
                    String text = String.valueOf((LoadData) data);
                    Configuration configuration = options.context.getResources().getConfiguration();
                    Bitmap.Config[] configs = Defaults.configs;
                    // Masking uiMode keeps only the night mode bits, so one resource gets
                    // separate keys in light and dark mode, e.g. the key ends in ":32" in night
                    // mode and ":16" in day mode.
                    return text + ":" + (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK);
                }
                // Kind 0 gives no key for any other scheme.
                return null;
            default:
                return ((LoadData) data).uri;
        }
    }
}
