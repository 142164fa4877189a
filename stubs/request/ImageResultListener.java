// Stands in for coil's ImageRequest.Listener: told the loaded image, or null when there is none.
package request;

public interface ImageResultListener {
    void onResult(imaging.Image image);
}
