/*
 * The base of every synthesis unit. It records its synthesizer and its ports, claims each port it
 * adds, and on advance pulls the units linked into its input ports before running its own process.
 * The tick field makes advance run at most once for each block number.
 */
package app.units;

import app.ports.InputPort;
import app.ports.NamedPort;
import app.synth.Synthesizer;

import java.util.ArrayList;

/**
 * A unit the synthesizer runs block by block. Units are pulled: the synthesizer advances its
 * active units, and each first advances the units feeding its inputs, once per block.
 */
public abstract class SynthUnit {
    public Synthesizer synthesizer;
    /** The unit that runs this one, if any; LinkTask starts only units without one. */
    public SynthUnit owner;
    public final ArrayList<NamedPort> ports = new ArrayList<>();
    /**
     * Starts at -1, so the first advance with any block number of 0 or more runs.
     */
    private long tick = -1;

    public void setSynthesizer(Synthesizer synthesizer) {
        this.synthesizer = synthesizer;
    }

    public void addPort(NamedPort port) {
        // Each port points back at its unit, and advance follows that pointer to reach the units
        // upstream.
        port.unit = this;
        ports.add(port);
    }

    public void advance(long tick) {
        if (this.tick == tick) {
            return;
        }
        // Set before the inputs are visited, so a unit reached again through a feedback loop
        // returns at once instead of recursing forever. In that case it is read with last block's
        // output.
        this.tick = tick;
        for (var port : ports) {
            if (port instanceof InputPort) {
                for (var part : port.parts) {
                    for (var i = 0; i < part.links.size(); i++) {
                        ((NamedPort) part.links.get(i).port).unit.advance(tick);
                    }
                }
            }
        }
        process();
    }

    /** Computes the block's eight frames from the inputs. */
    public abstract void process();

    /** Called once the unit has left the active units; a unit holds nothing to free. */
    public void release() {
    }
}
