// Stands in for Kotlin's kotlin.jvm.functions.Function1 under the name the code uses: apply is its
// invoke, and it is functions.Function1, the same type under the other name.
package app.functions;

public interface Function1 extends functions.Function1 {
    Object apply(Object value);

    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
