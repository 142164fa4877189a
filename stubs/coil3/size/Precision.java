// Stands in for coil's Precision: INEXACT lets an image come out
// smaller than the size asked for (it is not scaled up).
package coil3.size;

public enum Precision {
    EXACT, INEXACT
}
