/*
 * Fills a two-part output eight frames per call, choosing by kind on every frame.
 */
package app.units;

import app.ports.InputPort;
import app.ports.NamedPort;
import app.ports.OutputPort;

/**
 * Kind 0 pans the mono input by auxInput (-1 left to 1 right, equal power) to two output parts;
 * kind 1 mixes: input to the left part, auxInput to the right one.
 */
public final class PanUnit extends SynthUnit {
    public final int kind;
    public InputPort input;
    public NamedPort auxInput;
    public OutputPort output;

    public PanUnit(int kind) {
        this.kind = kind;
    }

    @Override
    public void process() {
        var left = output.values(0);
        var right = output.values(1);
        // auxInput must be an InputPort, or this cast throws.
        var aux = (InputPort) auxInput;
        for (var i = 0; i < 8; i++) {
            if (kind == 0) {
                // Maps -1..1 to an angle from 0 to pi/2. At -1 all the signal goes left; at 0 each
                // side gets about 0.707, so the squares still sum to 1.
                var angle = (aux.get(0, i) + 1.0) * Math.PI / 4;
                var in = input.get(0, i);
                left[i] = in * Math.cos(angle);
                right[i] = in * Math.sin(angle);
            } else {
                left[i] = input.get(0, i);
                right[i] = aux.get(0, i);
            }
        }
    }
}
