// Stands in for AndroidX's ContextCompat and AppLocalesStorageHelper under the name the code uses:
// the main executor, and the locale tags the app stored before Android 13 (the text of the
// appcompat locales record file in the app's files, empty when there is none).
package content;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public final class ContextHelper {
    public static Executor mainExecutor(Context context) {
        return context.getMainExecutor();
    }

    public static String storedLocaleTags(Context context) {
        File file = new File(context.getFilesDir(), "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        try {
            // The file's whole text is returned here, while AppCompat's helper parses the file as
            // XML and returns its locales attribute.
            return file.exists() ? new String(Files.readAllBytes(file.toPath())).trim() : "";
        } catch (IOException e) {
            return "";
        }
    }
}
