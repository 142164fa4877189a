// Stands in for AndroidX's ProcessLifecycleOwner under the name the code uses: g counts started
// activities, h resumed ones, i and j say pause and stop were sent, l is its registry.
package androidx.lifecycle;

public class H_2 implements w_2 {
    public int g;
    public int h;
    public boolean i = true;
    public boolean j = true;
    public final y_2 l = new y_2(this);
}
