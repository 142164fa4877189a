// Stands in for AndroidX's ActivityResultContract: the intent a launch makes of its input and the
// output parsed from the result.
package androidx.activity.result.contract;

import android.content.Context;
import android.content.Intent;

/**
 * AndroidX's version also has getSynchronousResult, which is not defined here.
 */
public abstract class ActivityResultContract<I, O> {
    public abstract Intent createIntent(Context context, I input);

    public abstract O parseResult(int resultCode, Intent intent);
}
