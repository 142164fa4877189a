// Stands in for Kotlin's kotlin.jvm.functions.Function2 under the name PlayerResetAction and
// ProgressScaleFunction use: the one writes its invoke as apply, the other as invoke itself. It is
// O2.p_2, the same type under the other name.
package functions;

public interface BinaryOperation extends O2.p_2 {
    default Object apply(Object first, Object second) {
        return invoke(first, second);
    }

    @Override
    default Object h(Object first, Object second) {
        return apply(first, second);
    }
}
