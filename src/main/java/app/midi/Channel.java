/*
 * Bank and index are fixed at construction. The pool, units and program fields start at Java
 * defaults (null, false, 0) until assigned, and only bendRange has a set starting value.
 */
package app.midi;

import app.common.Holder;
import app.units.Amplifier;
import app.units.ExponentialRamp;
import app.units.LinearRamp;
import app.units.Oscillator;
import app.units.PanUnit;
import app.units.PitchUnit;

/** One MIDI channel: its program, bend range and units; the voices it plays come from voicePool. */
public final class Channel {
    public final VoiceBank bank;
    public final int index;
    /** What a note on hands its voice: this channel, whose program and units the voice takes. */
    public final Channel patch = this;
    public Holder voicePool;
    public PitchUnit pitch;
    public Oscillator vibrato;
    public LinearRamp brightness;
    public LinearRamp pressure;
    public ExponentialRamp volume;
    public Amplifier amplifier;
    public PanUnit panner;
    public boolean programLocked;
    public int program;
    /** Pitch bend range in octaves: two semitones until RPN 0 sets it. */
    public double bendRange = 2.0 / 12;

    public Channel(VoiceBank bank, int index) {
        this.bank = bank;
        this.index = index;
    }
}
