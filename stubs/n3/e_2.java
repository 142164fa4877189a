// Stands in for Kotlin's unused-result helper under the name the code uses: k takes a value and
// does nothing with it.
package n3;

public final class e_2 {
    public static void k(Object value) {
    }
}
