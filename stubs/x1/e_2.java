// Stands in for coil's Precision under the name the code uses: INEXACT lets an image come out
// smaller than the size asked for (it is not scaled up).
package x1;

public enum e_2 {
    EXACT, INEXACT
}
