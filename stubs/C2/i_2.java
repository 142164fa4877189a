// Stands in for Kotlin's Unit under the name the code uses: c is its one value.
package C2;

public final class i_2 {
    public static final i_2 c = new i_2();

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
