// Stands in for coil's Scale.
package coil3.size;

public enum Scale {
    FILL, FIT
}
