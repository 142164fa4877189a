// Stands in for Kotlin's Unit under the name PlayerResetAction uses: INSTANCE is its one value.
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
