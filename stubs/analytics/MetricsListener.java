// Stands in for media3's MediaMetricsListener: the pending video format and the last load's data
// type, as the load and video-size events set them.
package analytics;

import pair.FormatEntry;

public class MetricsListener {
    public FormatEntry pendingVideoFormat;
    public int dataType;
}
