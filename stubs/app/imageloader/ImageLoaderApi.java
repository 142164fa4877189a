// Stands in for coil's ImageLoader under the name the track screen holds it by; coil3.ImageLoader
// is the same type under its own name.
package app.imageloader;

public interface ImageLoaderApi {
}
