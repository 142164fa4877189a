// Stands in for kotlinx.coroutines.CoroutineScope under the name PlayerResetAction uses; Z2.u_2 is
// the same type under another name.
package scopes;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
