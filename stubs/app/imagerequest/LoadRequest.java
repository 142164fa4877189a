// Stands in for coil's ImageRequest under the name the track screen builds it by;
// coil3.request.ImageRequest is it.
package app.imagerequest;

public interface LoadRequest {
}
