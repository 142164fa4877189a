// Stands in for coil's ImageLoader under the name the track screen holds it by; o1.k_2 is the same
// type under the other name.
package app.imageloader;

public interface ImageLoaderApi {
}
