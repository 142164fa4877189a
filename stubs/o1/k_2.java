// Stands in for coil's ImageLoader.
package o1;

public interface k_2 {
}
