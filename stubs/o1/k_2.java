// Stands in for coil's ImageLoader (app.imageloader.ImageLoaderApi and imaging.LoaderHandle are it
// under other names).
package o1;

public interface k_2 extends app.imageloader.ImageLoaderApi, imaging.LoaderHandle {
}
