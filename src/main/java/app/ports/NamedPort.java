/*
 * Creates one SynthNode per part, each holding a reference back to this port; a link is kept in
 * both nodes' lists, which disconnectAll relies on.
 */
package app.ports;

import app.graph.SynthNode;
import app.units.SynthUnit;

/**
 * A named port of a unit with its parts. Used alone it is a variable port: value holds a unit's
 * state (an oscillator's phase, a ramp's current level).
 */
public class NamedPort {
    public final String name;
    public final SynthNode[] parts;
    public double value;
    public SynthUnit unit;

    public NamedPort(String name) {
        this(1, name);
    }

    NamedPort(int count, String name) {
        this.name = name;
        parts = new SynthNode[count];
        for (var i = 0; i < count; i++) {
            parts[i] = new SynthNode(this);
        }
    }

    /** Unlinks every part from every part linked to it. */
    public void disconnectAll() {
        for (var part : parts) {
            for (var other : part.links) {
                // Removing this part from each partner's list before clearing its own keeps both
                // sides in step, so no input keeps summing a dropped link.
                other.links.remove(part);
            }
            part.links.clear();
        }
    }
}
