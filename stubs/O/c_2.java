// Stands in for a library class that serves several roles; h holds the object of the role. As
// coil's memory cache builder (ResourceTask kind 1), h is the context.
package O;

public class c_2 {
    public final Object h;

    public c_2(Object h) {
        this.h = h;
    }
}
