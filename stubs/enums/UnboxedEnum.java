// Stands in for the compiler's helper for an enum it has unboxed to an int (R8's enum unboxing:
// a constant is its ordinal plus one): ordinal gives the ordinal back.
package enums;

public final class UnboxedEnum {
    public static int ordinal(int constant) {
        return constant - 1;
    }
}
