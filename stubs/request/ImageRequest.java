// Stands in for coil's ImageRequest under the name the code uses; coil3.request.ImageRequest, the
// loader's, is it.
package request;

public interface ImageRequest {
}
