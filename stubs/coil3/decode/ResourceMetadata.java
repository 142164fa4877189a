// Stands in for coil's ResourceMetadata: the metadata of an image from resources, its
// package, resource id and density.
package coil3.decode;

public final class ResourceMetadata extends ImageSource.Metadata {
    public final String packageName;
    public final int resId;
    public final int density;

    public ResourceMetadata(String packageName, int resId, int density) {
        this.packageName = packageName;
        this.resId = resId;
        this.density = density;
    }
}
