/*
 * A unit that glides geometrically towards its input. When the clamped input changes, it restarts
 * from the current value and spreads the move over time's seconds, counted in frames. The
 * constructor leaves time and current unset, so both must be assigned before process runs.
 */
package app.units;

import app.ports.InputPort;
import app.ports.NamedPort;
import app.ports.OutputPort;

/**
 * Moves its output (current.value) exponentially from source to a new input value over time
 * seconds; values are kept at or above minimum.
 */
public final class ExponentialRamp extends SynthUnit {
    public double source;
    public double target;
    public double minimum;
    public InputPort time;
    public final InputPort input = new InputPort("Input");
    public NamedPort current;
    public final OutputPort output = new OutputPort();
    private long frames;
    private long left;

    public ExponentialRamp() {
        addPort(input);
        addPort(output);
    }

    @Override
    public void process() {
        var out = output.values(0);
        for (var i = 0; i < 8; i++) {
            var in = Math.max(input.get(0, i), minimum);
            // The comparison uses the clamped value, so inputs below minimum that clamp to the
            // same target do not restart the ramp.
            if (in != target) {
                // Starts from where the output is, so a change in the middle of a ramp does not
                // jump. A minimum above zero keeps source non-zero for the ratio below.
                source = Math.max(current.value, minimum);
                target = in;
                frames = left = Math.max(1L, (long) (time.get(0, i) / synthesizer.secondsPerFrame));
            }
            if (left > 0) {
                left--;
                // For example, source 1, target 4 and frames 2 give 2 on the first frame and 4 on
                // the second, where the exponent reaches 1.
                current.value = source * Math.pow(target / source, 1.0 - (double) left / frames);
            } else {
                // Once the count has run out, the output holds exactly target.
                current.value = target;
            }
            out[i] = current.value;
        }
    }
}
