// Stands in for Kotlin's Intrinsics under the name the code uses: equal is areEqual, handed on.
package app.lang;

import kotlin.jvm.internal.Intrinsics;

public final class Preconditions {
    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
