// Stands in for Kotlin's kotlin.coroutines.Continuation under the name PlayerResetAction uses; G2.d_2
// is the same type under another name.
package coroutines;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
