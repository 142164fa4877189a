// Stands in for media3's DefaultDataSource: a data source for the app's context that hands network
// reads to upstream (no read is done here).
package androidx.media3.datasource;

import android.content.Context;

public final class DefaultDataSource implements DataSource {
    public final Context context;
    public final DataSource upstream;

    public DefaultDataSource(Context context, DataSource upstream) {
        this.context = context;
        this.upstream = upstream;
    }
}
