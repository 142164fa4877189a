// Stands in for media3's MimeTypes under the name LastPlayedManager uses; only getTopLevelType:
// the part before the '/', or null for a null MIME type or one without a '/'.
package app.playback;

public final class MimeTypeUtil {
    public static String getTopType(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        int slash = mimeType.indexOf('/');
        return slash == -1 ? null : mimeType.substring(0, slash);
    }
}
