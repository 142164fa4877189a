/*
 * Computes offset plus gain times part 0 of its input for each of a block's eight frames; for
 * example, offset 0.5, gain 0.1 and input -1 give 0.4.
 */
package app.units;

import app.ports.InputPort;
import app.ports.OutputPort;

/** A channel's pitch offset in octaves: offset + gain * input (bend plus vibrato). */
public final class PitchUnit extends SynthUnit {
    public double offset;
    public double gain;
    public InputPort input;
    public OutputPort output;

    @Override
    public void process() {
        var out = output.values(0);
        for (var i = 0; i < 8; i++) {
            out[i] = offset + gain * input.get(0, i);
        }
    }
}
