// Stands in for Kotlin's kotlin.jvm.functions.Function1 under the name the code uses: it is that
// interface, so a value of either name passes as the other.
package functions;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
