// Stands in for Kotlin's kotlin.jvm.functions.Function2 under the name PlayerResetAction uses: apply
// is its invoke, and it is O2.p_2, the same type under the other name.
package functions;

public interface BinaryOperation extends O2.p_2 {
    Object apply(Object first, Object second);

    @Override
    default Object h(Object first, Object second) {
        return apply(first, second);
    }
}
