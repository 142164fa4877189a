// Stands in for the merged function class LastPlayedProvider takes its action from: kind 3 is the
// no-op, a function of no arguments that does nothing.
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0<Object> {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
