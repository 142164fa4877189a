// Stands in for the media3 holder LastPlayedManager(Context) keeps (kind 6). Only held so far.
package app.holder;

public final class ValueHolder {
    public final int kind;

    public ValueHolder(int kind) {
        this.kind = kind;
    }
}
