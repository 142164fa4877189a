// Stands in for the AndroidX core WindowInsetsCompat builder that the code picks before API 29,
// under the name the code uses; here each of them hands on to the framework's builder (see r0_2).
package S;

public final class o0_2 extends r0_2 {
    public o0_2(B0_2 insets) {
        super(insets);
    }
}
