// Stands in for AndroidX's ProcessLifecycleOwner under the name the code uses: g counts started
// activities, h resumed ones, i and j say pause and stop were sent, l is its registry.
package androidx.lifecycle;

public class H_2 implements LifecycleOwner {
    public int g;
    public int h;
    public boolean i = true;
    public boolean j = true;
    public final LifecycleRegistry l = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return this.l;
    }
}
