// Stands in for Kotlin's kotlin.jvm.internal.Intrinsics under the names the dispatchers use; it
// hands on to P2.h_2, the same under the other name.
package lang;

public final class NullChecks {
    public static void throwUninitialized(String propertyName) {
        P2.h_2.h(propertyName);
    }

    public static void checkParameter(Object value, String paramName) {
        P2.h_2.e(value, paramName);
    }
}
