// Stands in for Kotlin's Result helpers under the name PlayerResetAction uses: throwOnFailure is
// handed on to the real one.
package results;

public final class CoroutineUtils {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
