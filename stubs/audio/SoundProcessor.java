// Stands in for media3's AudioProcessor (only arrays of it are built) and, in the player builder's
// role (its renderers, in a ProcessorChain), for the player's renderers: supports says whether one
// plays media of a MIME type, createDecoder gives the decoder it plays them with.
package audio;

import app.synth2.SynthDecoder;

public interface SoundProcessor {
    boolean supports(String mimeType);

    SynthDecoder createDecoder();
}
