// Stands in for AndroidX Navigation's OnDestinationChangedListener under the name the code uses:
// I is onDestinationChanged. Its static d is okio's Okio.buffer(source), here the stand-in
// okio.RealBufferedSource.
package c;

public abstract class I_2 {
    public abstract void I(i0.V_2 navController, i0.D_2 destination);

    public static okio.RealBufferedSource d(okio.Source source) {
        return new okio.RealBufferedSource(source);
    }
}
