// Stands in for Kotlin's Intrinsics.throwUninitializedPropertyAccessException under the name the
// code uses; it hands on to Kotlin's.
package checks;

public final class PropertyChecks {
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
