// Stands in for the media3 analytics event sent when the player releases.
package analytics;

public final class ReleaseEvent {
    public final EventStamp eventTime;

    public ReleaseEvent(EventStamp eventTime) {
        this.eventTime = eventTime;
    }
}
