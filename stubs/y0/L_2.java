// Stands in for media3's load event (started 0, canceled 1, completed 2) of a
// MediaSourceEventListener dispatch under the name the code uses: what it tells, kept for the
// listener set (t0.p_2) that sends it.
package y0;

public final class L_2 {
    public final Object source;
    public final Object pair;
    public final E0.n_2 loadInfo;
    public final E0.s_2 loadData;
    public final int kind;

    public L_2(Object source, Object pair, E0.n_2 loadInfo, E0.s_2 loadData, int kind) {
        this.source = source;
        this.pair = pair;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
        this.kind = kind;
    }
}
