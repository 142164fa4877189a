// Stands in for media3's DefaultDataSource under the name the code uses: a data source for the
// app's context that hands network reads to upstream (no read is done here).
package v0;

import android.content.Context;

public final class m_2 implements h_2 {
    public final Context context;
    public final h_2 upstream;

    public m_2(Context context, h_2 upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
