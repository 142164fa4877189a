// Stands in for media3's MediaMetricsListener.PendingFormatUpdate: a format, its reason and the
// session id label.
package pair;

public final class FormatEntry {
    public final Object value;
    public final int reason;
    public final Object label;

    public FormatEntry(Object value, int reason, String label) {
        this.value = value;
        this.reason = reason;
        this.label = label;
    }
}
