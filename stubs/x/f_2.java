// Stands in for ConstraintLayout's SolverVariable under the name the code uses: n is its strength
// vector (nine entries).
package x;

public class f_2 {
    public final float[] n = new float[9];
}
