// Stands in for media3's MediaSourceEventListener under the name the code uses: a is
// onLoadCompleted, d onLoadStarted, e onLoadCanceled, f onLoadError, g onDownstreamFormatChanged.
package E0;

import java.io.IOException;

public interface B_2 {
    void a(int windowIndex, w_2 periodId, n_2 loadInfo, s_2 loadData);

    void d(int windowIndex, w_2 periodId, n_2 loadInfo, s_2 loadData);

    void e(int windowIndex, w_2 periodId, n_2 loadInfo, s_2 loadData);

    void f(int windowIndex, w_2 periodId, n_2 loadInfo, s_2 loadData, IOException error, boolean wasCanceled);

    void g(int windowIndex, w_2 periodId, s_2 loadData);
}
