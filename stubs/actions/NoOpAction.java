// Stands in for the merged function class LastPlayedProvider takes its action from: kind 3 is the
// no-op, a function of no arguments that does nothing.
package actions;

import kotlin.Unit;

public final class NoOpAction implements functions.Supplier {
    public final int kind;

    public NoOpAction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Unit.INSTANCE;
    }
}
