// Stands in for coil's Image under the name the code uses; o1.i_2 (the loader's) extends it.
package imaging;

public interface Image {
}
