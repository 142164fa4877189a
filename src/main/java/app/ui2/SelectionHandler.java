/*
 * Wraps a Java Consumer as a Kotlin one-argument function, so code that takes a Function1 can pass
 * a choice on to it.
 */
package app.ui2;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * What a choice dialog does with the chosen item (ItemClickListener hands it over): action gets
 * it; no choice (null) does nothing.
 */
public final class SelectionHandler implements Function1 {
    public final Consumer<Object> action;

    public SelectionHandler(Consumer<Object> action) {
        this.action = action;
    }

    @Override
    public Object invoke(Object value) {
        // A null choice skips action, so action never receives null.
        if (value != null) {
            this.action.accept(value);
        }
        return Unit.INSTANCE;
    }
}
