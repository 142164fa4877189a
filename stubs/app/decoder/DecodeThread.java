// Stands in for media3 SimpleDecoder's decode thread: decodes queued input until the decoder
// stops or fails.
package app.decoder;

import app.synth2.SynthDecoder;

public final class DecodeThread extends Thread {
    public final SynthDecoder decoder;

    public DecodeThread(SynthDecoder decoder) {
        super("SynthDecoder");
        this.decoder = decoder;
    }

    @Override
    public void run() {
        try {
            while (decoder.decodeNext()) {
                // Decodes the next input.
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
