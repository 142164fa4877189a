/*
 * Each allocate stamps its slot's started field from an ever-increasing counter, which is how the
 * allocator finds the longest-running voice to take.
 */
package app.midi;

import app.synth.Synthesizer;

/** Hands out the shared voices to notes. */
public final class VoiceAllocator {
    public int voiceCount;
    public VoiceSlot[] slots;
    private long count;

    public Synthesizer getEngine() {
        return slots[0].voice.synthesizer;
    }

    /** The slot already playing id, else one not on, else the one started longest ago. */
    public VoiceSlot allocate(int id) {
        // Needs at least one slot. A slot already carrying id wins at once; otherwise the first
        // slot that is off is kept. When all slots are on, the lowest started wins: with started 3
        // and 5 both on, it picks 3.
        VoiceSlot best = null;
        for (var slot : slots) {
            if (slot.id == id) {
                best = slot;
                break;
            }
            if (best == null || best.on && (!slot.on || slot.started < best.started)) {
                best = slot;
            }
        }
        best.id = id;
        best.on = true;
        best.started = count++;
        return best;
    }

    /** Releases the voice playing id, if one does. */
    public void release(int id) {
        for (var slot : slots) {
            if (slot.id == id && slot.on) {
                slot.on = false;
                slot.voice.noteOff();
            }
        }
    }
}
