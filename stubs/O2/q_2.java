// Stands in for Kotlin's kotlin.jvm.functions.Function3 under the name the code uses: e is invoke.
package O2;

public interface q_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    Object e(Object first, Object second, Object third);

    @Override
    default Object invoke(Object first, Object second, Object third) {
        return e(first, second, third);
    }
}
