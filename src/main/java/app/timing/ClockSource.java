/*
 * Double.compare puts earlier times first; equal times compare as 0 and NaN sorts after every
 * number.
 */
package app.timing;

/** A time in synthesizer seconds; orders the scheduler's events. */
public final class ClockSource implements Comparable<ClockSource> {
    public final double time;

    public ClockSource(double time) {
        this.time = time;
    }

    @Override
    public int compareTo(ClockSource other) {
        return Double.compare(time, other.time);
    }
}
