// Stands in for coil's Image under the name the code uses; coil3.Image (the loader's) extends it.
package imaging;

public interface Image {
}
