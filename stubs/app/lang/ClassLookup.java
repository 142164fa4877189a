// Stands in for Kotlin's Reflection facade under the name the screens use: classOf is
// getOrCreateKotlinClass, handed on to the real one.
package app.lang;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassLookup {
    public static KClass classOf(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
