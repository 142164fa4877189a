// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics (as P2.h_2 and checks.Preconditions do)
// under the name LastPlayedManager uses: checkNotNull hands on to checkNotNullParameter.
package app.checks;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {
    public static void checkNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
