// Stands in for coil's ImageLoader (app.imageloader.ImageLoaderApi and imaging.LoaderHandle are it
// under other names).
package coil3;

public interface ImageLoader extends app.imageloader.ImageLoaderApi, imaging.LoaderHandle {
}
