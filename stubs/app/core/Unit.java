// Stands in for Kotlin's Unit under the name BundleSetter and the pages use: INSTANCE is core.Unit's
// one value.
package app.core;

public final class Unit {
    public static final core.Unit INSTANCE = core.Unit.INSTANCE;
}
