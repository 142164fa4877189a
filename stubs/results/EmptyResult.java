// Stands in for Kotlin's Unit under the name CollapseSheetTask returns it by: INSTANCE is C2.i_2's
// one value.
package results;

public final class EmptyResult {
    public static final C2.i_2 INSTANCE = C2.i_2.c;
}
