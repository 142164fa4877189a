// Stands in for media3's Buffer (the flags of a decoder buffer); real: the flag bits.
package app.decoder;

public class DecoderBuffer {
    public int flags;

    public final void addFlag(int flag) {
        flags |= flag;
    }

    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }
}
