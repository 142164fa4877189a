/*
 * Pushes each frame's left value (part 0) and then its right value (part 1) into ring, so the ring
 * holds interleaved stereo samples, sixteen per block.
 */
package app.units;

import app.buffer.SampleRing;
import app.ports.InputPort;

/** Writes its stereo input, frame by frame, into the ring the decoder reads. */
public final class OutputModule extends SynthUnit {
    public InputPort input;
    public SampleRing ring;

    @Override
    public void process() {
        for (var i = 0; i < 8; i++) {
            ring.write(input.get(0, i));
            ring.write(input.get(1, i));
        }
    }
}
