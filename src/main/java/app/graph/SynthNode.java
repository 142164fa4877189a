/*
 * The links list and the values array are fixed at construction and only their contents change;
 * port never changes.
 */
package app.graph;

import java.util.ArrayList;

/**
 * One part of a port: its eight values of the current block, and the parts linked to it (an
 * output part to the inputs it feeds, an input part to the outputs it sums; LinkTask links both
 * ways).
 */
public final class SynthNode {
    public final ArrayList<SynthNode> links = new ArrayList<>();
    public final double[] values = new double[8];
    public final Object port;

    public SynthNode(Object port) {
        this.port = port;
    }
}
