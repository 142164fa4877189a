// Stands in for media3's AnalyticsListener.EventTime: only the time of the event.
package analytics;

public final class EventStamp {
    public final long realtimeMs;

    public EventStamp(long realtimeMs) {
        this.realtimeMs = realtimeMs;
    }
}
