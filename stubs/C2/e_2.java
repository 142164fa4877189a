// Stands in for Kotlin's Pair under the name the code uses: g is its first and h its second. The
// real kotlin.Pair is final, so this is a class of its own.
package C2;

public final class e_2 {
    public final Object g;
    public final Object h;

    public e_2(Object first, Object second) {
        this.g = first;
        this.h = second;
    }
}
