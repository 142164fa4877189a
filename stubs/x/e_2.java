// Stands in for the compiler's enum-ordinal helper: a 1-based enum constant to its ordinal.
package x;

public final class e_2 {
    public static int a(int constant) {
        return constant - 1;
    }
}
