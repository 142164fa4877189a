// Stands in for small library helpers: clamp (AndroidX MathUtils) and mapFile (emoji2's
// TypefaceCompatUtil.mmap: the file behind a content or file uri, mapped read-only).
package helpers;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class MiscUtils {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // No cancellation signal is taken here, while emoji2's mmap passes the caller's signal on
        // to openFileDescriptor.
        try (ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }
            try (FileInputStream in = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel channel = in.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (Exception e) {
            return null;
        }
    }
}
