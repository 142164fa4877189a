// Stands in for coil's Fetcher.Factory under the name the code uses.
package r1;

public interface f_2 {
}
