// Stands in for media3's playlist MediaSourceHolder under the name the code uses: b is its uid, c
// the ids (E0.w_2) of its active periods, d the index of its first window.
package y0;

import java.util.ArrayList;
import java.util.List;

public class N_2 {
    public final Object b;
    public final List<Object> c = new ArrayList<>();
    public int d;

    public N_2(Object uid) {
        this.b = uid;
    }
}
