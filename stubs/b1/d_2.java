// Stands in for a library class that serves several roles picked by kind; h holds the object of the
// role. As a splitter's strategy (SplittingIterator), h is the separator matcher. Kind 28 is coil's
// EmptyStrongMemoryCache (ResourceTask kind 1): it keeps nothing, and h is its weak cache. Kind 26
// is a synthesizer stream buffer's channel (its ChannelBuffer base holds the block's frames).
package b1;

public class d_2 extends app.channels.ChannelBuffer implements coil3.memory.StrongMemoryCache {
    public final int kind;
    public final Object h;

    public d_2(int kind) {
        this(kind, null);
    }

    public d_2(int kind, Object h) {
        this.kind = kind;
        this.h = h;
    }
}
