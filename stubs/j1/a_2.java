// Stands in for a Kotlin standard library facade under the name the code uses: J is
// Result.throwOnFailure, handed on to the real one.
package j1;

public final class a_2 {
    public static void J(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
