// Stands in for coil's ImageRequest under the name the code uses; w1.j, the loader's, is it.
package request;

public interface ImageRequest {
}
