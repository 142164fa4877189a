// Stands in for Kotlin's KClass under the name the code uses: it is kotlin.reflect.KClass.
package W2;

public interface b_2<T> extends kotlin.reflect.KClass<T> {
}
