// Stands in for Kotlin's lazy { } (kotlin.Lazy) under the name LastPlayedManager uses: it hands on
// to the real one, which runs the initializer once, on the first getValue().
package app.lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyPreferences implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public LazyPreferences(Function0<Object> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }
}
