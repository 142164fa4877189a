// Stands in for Kotlin's kotlin.jvm.functions.Function2 under the name the code uses: h is its
// invoke.
package O2;

public interface p_2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object h(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return h(first, second);
    }
}
