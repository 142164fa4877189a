// Stands in for coil's String.toUri under the name the code uses: parse splits the text, handing
// on to the framework's Uri for scheme and path.
package request;

import android.net.Uri;

public final class DataSpecs {
    public static LoadData parse(String text) {
        Uri uri = Uri.parse(text);
        return new LoadData(text, uri.getScheme(), uri.getPath());
    }
}
