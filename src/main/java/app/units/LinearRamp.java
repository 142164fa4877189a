/*
 * A unit that moves its output in equal steps to each new input value, spreading the move over the
 * frames that time's seconds span. A change in the middle of a ramp starts a new ramp from the
 * current value.
 */
package app.units;

import app.ports.InputPort;
import app.ports.OutputPort;

/** Moves its output in a straight line to a new input value over time seconds. */
public final class LinearRamp extends SynthUnit {
    public final InputPort input = new InputPort("Input");
    public final InputPort time = new InputPort("Time");
    public final OutputPort output = new OutputPort();
    private double current = 1.0;
    private double target = 1.0;
    private double step;
    private long left;

    public LinearRamp() {
        // A level from 0.1 to 1, at 1 until set.
        input.setup(0.1, 1.0, 1.0);
        addPort(input);
        addPort(time);
        addPort(output);
    }

    @Override
    public void process() {
        var out = output.values(0);
        for (var i = 0; i < 8; i++) {
            var in = input.get(0, i);
            if (in != target) {
                target = in;
                // At least one frame, so a time of zero reaches the new value in this same frame.
                left = Math.max(1L, (long) (time.get(0, i) / synthesizer.secondsPerFrame));
                step = (target - current) / left;
            }
            if (left > 0) {
                left--;
                // The last frame sets target directly, so rounding in step never leaves it short.
                // For example, 1.0 to 0.5 over 4 frames gives 0.875, 0.75, 0.625 and then 0.5.
                current = left == 0 ? target : current + step;
            }
            out[i] = current;
        }
    }
}
