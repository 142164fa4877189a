// Stands in for coil's ImageLoader (app.imageloader.ImageLoaderApi is it under another name).
package o1;

public interface k_2 extends app.imageloader.ImageLoaderApi {
}
