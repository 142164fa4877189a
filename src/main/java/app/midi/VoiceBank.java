/*
 * Holds references only; nothing here sets or checks them.
 */
package app.midi;

import app.units.PanUnit;

/** The sixteen channels, their synthesizer (engine) and the mixer they feed. */
public final class VoiceBank {
    public double masterGain;
    public Channel[] channels;
    public Object engine;
    public PanUnit mixer;
}
