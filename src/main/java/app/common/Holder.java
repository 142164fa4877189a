/*
 * Only size is fixed at construction; table, voices and allocator stay null until assigned.
 */
package app.common;

/** The voices shared by the decoder's channels: their sample table, voices and allocator. */
public final class Holder {
    public final int size;
    public Object table;
    public Object voices;
    public Object allocator;

    public Holder(int size) {
        this.size = size;
    }
}
