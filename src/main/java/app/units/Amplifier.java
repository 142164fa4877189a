/*
 * Outputs, for each of a block's eight frames, the product of the two inputs' part-0 values.
 */
package app.units;

import app.ports.InputPort;
import app.ports.OutputPort;

/** Multiplies the signal (a channel's voices, summed) by the gain at input. */
public final class Amplifier extends SynthUnit {
    public final InputPort input;
    public final InputPort signal;
    public final OutputPort output = new OutputPort();

    public Amplifier(int count) {
        // count sets how many parts each input has, but process reads only part 0.
        input = new InputPort(count, "Input", 1.0);
        signal = new InputPort(count, "Signal", 0.0);
        addPort(input);
        addPort(signal);
        addPort(output);
    }

    @Override
    public void process() {
        var out = output.values(0);
        for (var i = 0; i < 8; i++) {
            // For example, a gain of 0.5 and a signal of 0.8 give 0.4 for that frame.
            out[i] = input.get(0, i) * signal.get(0, i);
        }
    }
}
