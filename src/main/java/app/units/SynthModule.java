/*
 * Adds note start and stop calls to a unit, leaving both to each voice subclass.
 */
package app.units;

import app.midi.Channel;

/** A voice: a unit that plays one note at a time for a channel. */
public abstract class SynthModule extends SynthUnit {
    public abstract void noteOn(double frequency, double amplitude, Channel channel);

    public abstract void noteOff();
}
