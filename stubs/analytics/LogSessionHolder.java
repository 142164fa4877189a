// Stands in for media3's PlayerId.LogSessionIdApi31: the platform log session id.
package analytics;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
    public final LogSessionId logSessionId;

    public LogSessionHolder(LogSessionId logSessionId) {
        this.logSessionId = logSessionId;
    }
}
