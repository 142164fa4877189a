/*
 * Holds the per-channel state the decoder keeps between MIDI messages, with untyped fields:
 * parameterNumbers and dataValues are read as int arrays indexed by channel, and voiceBank as a
 * VoiceBank. checkLength guards message parsing, noteOff queues a voice release, and
 * applyParameter acts on a completed data entry.
 */
package app.util;

import app.midi.VoiceAllocator;
import app.midi.VoiceBank;

/** The decoder's MIDI state: each channel's selected (N)RPN and data entry value. */
public final class MidiState {
    public Object parameterNumbers;
    public Object dataValues;
    public int nrpnFlag;
    public Object voiceBank;

    /** Throws when a message of remaining bytes is shorter than the needed ones. */
    public static void checkLength(int needed, int remaining) {
        // A message exactly as long as needed passes.
        if (remaining < needed) {
            throw new IllegalArgumentException(
                    "MIDI message of " + remaining + " bytes, " + needed + " needed");
        }
    }

    /** Releases the channel's note at the synthesizer's current time. */
    public void noteOff(int channelIndex, int note) {
        var channel = ((VoiceBank) voiceBank).channels[channelIndex];
        var allocator = (VoiceAllocator) channel.voicePool.allocator;
        var engine = allocator.getEngine();
        // Gives one id per channel and note: channel 2, note 60 gives 2 * 256 + 60 = 572, so notes
        // below 256 never collide across channels.
        var id = (channelIndex << 8) + note;
        // The release is queued on the engine at its current time instead of being called here.
        engine.schedule(engine.now(), () -> allocator.release(id));
    }

    /** Applies the data entry value to the selected parameter: RPN 0 is the bend range. */
    public void applyParameter(int channelIndex) {
        var data = ((int[]) dataValues)[channelIndex];
        // Only parameter number 0 is acted on, and other numbers are ignored. Data 256 (MSB 2, LSB
        // 0) gives 2 / 12, about 0.167, the bend range in octaves.
        if (((int[]) parameterNumbers)[channelIndex] == 0) {
            // Semitones in the MSB, cents in the LSB.
            ((VoiceBank) voiceBank).channels[channelIndex].bendRange =
                    ((data >> 7) + (data & 0x7f) * 0.01) / 12.0;
        }
    }
}
