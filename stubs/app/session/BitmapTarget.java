// Stands in for the media3 session state a loaded notification bitmap belongs to, as
// LastPlayedManager reads it: the holder (an ExecutorHolder), the notification id and the entry (a
// BitmapEntry).
package app.session;

public class BitmapTarget {
    public final Object holder;
    public final int id;
    public final Object entry;

    public BitmapTarget(Object holder, int id, Object entry) {
        this.holder = holder;
        this.id = id;
        this.entry = entry;
    }
}
