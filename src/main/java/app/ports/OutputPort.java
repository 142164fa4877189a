/*
 * connect links a part to an input part at once, running LinkTask on the caller's thread.
 */
package app.ports;

import app.synth.LinkTask;

/** An output of two parts (a mono unit uses the first). */
public final class OutputPort extends NamedPort {
    public OutputPort() {
        this("Output");
    }

    public OutputPort(String name) {
        super(2, name);
    }

    public void connect(int part, InputPort input, int inputPart) {
        new LinkTask(parts[part], 1, input.parts[inputPart]).run();
    }

    public double[] values(int part) {
        // The node's own array: values written here are what linked inputs read.
        return parts[part].values;
    }
}
