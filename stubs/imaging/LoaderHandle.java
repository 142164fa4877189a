// Stands in for coil's ImageLoader under the name the code uses; coil3.ImageLoader extends it.
package imaging;

public interface LoaderHandle {
}
