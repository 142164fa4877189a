/*
 * A single mutable field, updated in place by whoever holds it.
 */
package app.clock;

/** The synthesis thread's wall clock in nanoseconds. */
public final class TimeStamp {
    public long nanos;
}
