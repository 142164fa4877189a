// Stands in for media3's analytics collector under the name the code uses: j sends its events
// (t0.p_2).
package b2;

public class p_2 {
    public final Object j;

    public p_2(Object eventSender) {
        this.j = eventSender;
    }
}
