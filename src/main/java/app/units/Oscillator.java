/*
 * Each frame, advances the phase by frequency times the frame length and outputs amplitude times
 * the sine of that phase.
 */
package app.units;

import app.ports.InputPort;
import app.ports.NamedPort;
import app.ports.OutputPort;

/** A sine oscillator; phase.value is the phase in cycles. */
public final class Oscillator extends SynthUnit {
    public InputPort frequency;
    public InputPort amplitude;
    public NamedPort phase;
    public OutputPort output;

    @Override
    public void process() {
        var out = output.values(0);
        for (var i = 0; i < 8; i++) {
            var next = phase.value + frequency.get(0, i) * synthesizer.secondsPerFrame;
            // Keeping only the fraction holds the phase in [0, 1), even when frequency is
            // negative.
            phase.value = next - Math.floor(next);
            out[i] = amplitude.get(0, i) * Math.sin(2 * Math.PI * phase.value);
        }
    }
}
