// Stands in for coil's Scale.
package x1;

public enum h_2 {
    FILL, FIT
}
