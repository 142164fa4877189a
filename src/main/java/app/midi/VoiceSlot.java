/*
 * id starts at -1, which no channel << 8 | key value with a non-negative channel and key can
 * equal, so a fresh slot never matches a note.
 */
package app.midi;

import app.units.SynthModule;

/** A voice of the pool and the note (channel << 8 | key) it last started. */
public final class VoiceSlot {
    public final VoiceAllocator allocator;
    public SynthModule voice;
    public int id = -1;
    public boolean on;
    public long started;

    public VoiceSlot(VoiceAllocator allocator) {
        this.allocator = allocator;
    }
}
