// Stands in for kotlinx.coroutines.CoroutineScope under the name the code uses; of() lets a real
// scope pass where the code casts to this name.
package Z2;

import kotlinx.coroutines.CoroutineScope;

public interface u_2 extends scopes.CoroutineScope {
    static u_2 of(Object scope) {
        if (scope == null || scope instanceof u_2) {
            return (u_2) scope;
        }
        return ((CoroutineScope) scope)::getCoroutineContext;
    }
}
