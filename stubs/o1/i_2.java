// Stands in for coil's Image under the name the code uses.
package o1;

public interface i_2 {
}
