// Stands in for AndroidX Navigation's OnDestinationChangedListener under the name the code uses:
// I is onDestinationChanged. Its static d is okio's Okio.buffer(source), here the stand-in
// buffered source i3.q_2.
package c;

public abstract class I_2 {
    public abstract void I(i0.V_2 navController, i0.D_2 destination);

    public static i3.q_2 d(i3.b_2 source) {
        return new i3.q_2(source);
    }
}
