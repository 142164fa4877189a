// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics (as P2.h_2 does) under the name the screens
// use: fail is P2.h_2.h (an uninitialized lateinit property), checkNotNull P2.h_2.b, equal areEqual.
package app.lang;

public final class Preconditions {
    public static void fail(String propertyName) {
        P2.h_2.h(propertyName);
    }

    public static void checkNotNull(Object value) {
        P2.h_2.b(value);
    }

    public static boolean equal(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
