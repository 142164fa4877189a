// Stands in for media3's DefaultAnalyticsCollector: the current event time, the events sent (kept
// as id and event) and its listener set.
package analytics;

import java.util.ArrayList;
import java.util.List;

public class EventCollector {
    public final ListenerSet listeners = new ListenerSet();
    public final List<Object> sent = new ArrayList<>();

    public EventStamp currentEventTime() {
        return new EventStamp(android.os.SystemClock.elapsedRealtime());
    }

    /**
     * Ignores eventTime; media3's collector stores it per event id and notifies listeners.
     */
    public void sendEvent(EventStamp eventTime, int eventId, Object event) {
        if (!listeners.released) {
            sent.add(eventId);
            sent.add(event);
        }
    }

    public static final class ListenerSet {
        public boolean released;

        public void release() {
            released = true;
        }
    }
}
