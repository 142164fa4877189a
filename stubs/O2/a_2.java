// Stands in for Kotlin's kotlin.jvm.functions.Function0 under the name the code uses: a is its
// invoke, and it is functions.Supplier, the same type under the other name.
package O2;

public interface a_2 extends functions.Supplier {
    Object a();

    @Override
    default Object get() {
        return a();
    }
}
