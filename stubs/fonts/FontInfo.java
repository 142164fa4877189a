// Stands in for AndroidX core's FontsContractCompat.FontInfo: the font file's uri and the fetch
// result code.
package fonts;

import android.net.Uri;

public final class FontInfo {
    public final Uri uri;
    public final int resultCode;

    public FontInfo(Uri uri, int resultCode) {
        this.uri = uri;
        this.resultCode = resultCode;
    }
}
