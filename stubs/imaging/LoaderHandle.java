// Stands in for coil's ImageLoader under the name the code uses; o1.k_2 extends it.
package imaging;

public interface LoaderHandle {
}
