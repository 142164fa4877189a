// Stands in for Kotlin's Function0 under the name the seek code uses; it is the real one.
package functions;

public interface Action extends kotlin.jvm.functions.Function0<Object> {
}
