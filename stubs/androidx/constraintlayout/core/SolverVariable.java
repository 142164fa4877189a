// Stands in for ConstraintLayout's SolverVariable: strengthVector is its strength vector (nine
// entries).
package androidx.constraintlayout.core;

public class SolverVariable {
    public final float[] strengthVector = new float[9];
}
