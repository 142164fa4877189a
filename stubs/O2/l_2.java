// Stands in for Kotlin's kotlin.jvm.functions.Function1 under the name the code uses: b is its
// invoke, and it is functions.Function1, the same type under the other name.
package O2;

public interface l_2 extends functions.Function1 {
    Object b(Object value);

    @Override
    default Object invoke(Object value) {
        return b(value);
    }
}
