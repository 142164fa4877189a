// Stands in for AndroidX activity's ActivityResult: resultCode is the result code
// (Activity.RESULT_OK is -1).
package androidx.activity.result;

/**
 * Unlike AndroidX's ActivityResult, it carries no data Intent.
 */
public final class ActivityResult {
    public final int resultCode;

    public ActivityResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
