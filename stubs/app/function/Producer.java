// Stands in for Kotlin's kotlin.jvm.functions.Function0 under the name BaseToolbarFragment uses:
// produce is its invoke, and it is functions.Supplier, the same type under the other name.
package app.function;

public interface Producer extends functions.Supplier {
    Object produce();

    @Override
    default Object get() {
        return produce();
    }
}
