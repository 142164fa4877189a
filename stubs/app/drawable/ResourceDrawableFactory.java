// Stands in for coil's placeholder factory of a drawable resource: resId is the drawable.
package app.drawable;

public final class ResourceDrawableFactory {
    public final int resId;

    public ResourceDrawableFactory(int resId, int kind) {
        this.resId = resId;
    }
}
