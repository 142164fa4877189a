/*
 * Tasks scheduled for the same time share one list keyed by their ClockSource; pollDue hands out
 * one due list per call, so draining the queue takes repeated calls.
 */
package app.dispatch;

import app.timing.ClockSource;

import java.util.List;
import java.util.TreeMap;

/** The synthesizer's scheduled tasks: a list per time, in time order. */
public final class EventQueue {
    public final int kind;
    /**
     * A TreeMap with no comparator, so the ClockSource keys must be Comparable.
     */
    public final Object events = new TreeMap<ClockSource, List<Object>>();

    public EventQueue(int kind) {
        this.kind = kind;
    }

    /** Removes and returns the earliest list due at or before time, or null when none is due. */
    public synchronized List pollDue(ClockSource time) {
        var first = ((TreeMap<ClockSource, List<Object>>) events).firstEntry();
        if (first == null || first.getKey().time > time.time) {
            return null;
        }
        return ((TreeMap<ClockSource, List<Object>>) events).remove(first.getKey());
    }
}
