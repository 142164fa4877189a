/*
 * Creates a Handler on the given Looper whose messages are all asynchronous.
 */
package app.profile;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerUtils {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
