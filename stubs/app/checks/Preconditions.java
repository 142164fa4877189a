// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics (as P2.h_2 and checks.Preconditions do)
// under the name LastPlayedManager uses: checkNotNull is checks.Preconditions.checkNotNullParameter.
package app.checks;

public final class Preconditions {
    public static void checkNotNull(Object value, String paramName) {
        checks.Preconditions.checkNotNullParameter(value, paramName);
    }
}
