// Stands in for media3's downstream-format event of a MediaSourceEventListener dispatch under the
// name the code uses: what it tells, kept for the listener set (t0.p_2) that sends it.
package A0;

public final class t_2 {
    public final Object source;
    public final Object pair;
    public final E0.s_2 loadData;
    public final int kind;

    public t_2(Object source, Object pair, E0.s_2 loadData, int kind) {
        this.source = source;
        this.pair = pair;
        this.loadData = loadData;
        this.kind = kind;
    }
}
