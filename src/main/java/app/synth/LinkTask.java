/*
 * Runs one of two linking actions when the scheduler executes it, choosing the action by kind.
 * Kind 0 locks the synthesizer's activeUnits while it adds the unit, and the default branch edits
 * both nodes' link lists without a lock.
 */
package app.synth;

import app.graph.SynthNode;
import app.timing.ScheduledTask;
import app.units.SynthUnit;

import java.util.ArrayList;

/**
 * Kind 0 adds a unit to a synthesizer's active units unless the unit has an owner; other kinds
 * link two nodes to each other.
 */
public final class LinkTask implements ScheduledTask {
    /**
     * Only 0 selects the unit branch; every other value links nodes.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first is a Synthesizer or a SynthNode, and second is a SynthUnit or a SynthNode, as kind
     * requires.
     */
    public LinkTask(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run(){
            switch (kind) {
                case 0:
                    Synthesizer synth = (Synthesizer) first;
                    SynthUnit unit = ((SynthUnit) second);
                    if (unit.owner == null) {
                        ArrayList u = synth.activeUnits;
                        // Synthesizer.stop and synthesizeBlock lock this same list, so the add
                        // cannot run while the units are being advanced or cleared.
                        synchronized (u) {
                            // The contains check keeps a unit from being added twice, which would
                            // advance it twice per block.
                            if (!synth.activeUnits.contains(unit)) {
                                synth.activeUnits.add(unit);
                            }
                        }
                    }
                    break;

                default:
                        SynthNode node = (SynthNode) first;
                        ArrayList<SynthNode> links = node.links;
                        SynthNode other = (SynthNode) this.second;
                        // Each side is added only if missing, so running the task again leaves no
                        // duplicate links.
                        if (!links.contains(other)) {
                            links.add(other);
                        }
                        links = other.links;
                        if (!links.contains(node)) {
                            links.add(node);
                        }
                    break;
            }
    }
}
