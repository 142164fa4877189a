// Stands in for Kotlin's kotlin.jvm.functions.Function0 under the name LazyProvider uses; it is
// functions.Supplier, the same type under the other name.
package app.functions;

public interface Supplier extends functions.Supplier {
}
