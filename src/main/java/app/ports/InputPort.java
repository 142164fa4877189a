/*
 * Reads, for one part and frame, the sum of its links; set and setup change the fixed value, and
 * setup also stores minimum and maximum. The one-argument constructor gives one part with value 0.
 */
package app.ports;

import app.graph.SynthNode;

import java.util.ArrayList;

/**
 * An input: a part linked to outputs reads their sum (plus the set value when accumulate is on);
 * an unlinked part reads the set value.
 */
public final class InputPort extends NamedPort {
    public double minimum;
    public double maximum = 1.0;
    public boolean accumulate;

    public InputPort(String name) {
        this(1, name, 0.0);
    }

    public InputPort(int count, String name, double value) {
        super(count, name);
        this.value = value;
    }

    public void set(double value) {
        this.value = value;
    }

    public void setup(double minimum, double value, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
        this.value = value;
    }

    public double get(int part, int frame) {
        ArrayList<SynthNode> links = parts[part].links;
        // The fixed value starts the sum only when unlinked or accumulating: with value 1.0 and
        // links reading 0.2 and 0.3, get returns 0.5, or 1.5 with accumulate on.
        var sum = links.isEmpty() || accumulate ? value : 0.0;
        for (var i = 0; i < links.size(); i++) {
            sum += links.get(i).values[frame];
        }
        return sum;
    }
}
