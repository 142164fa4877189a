// Stands in for media3's DefaultAudioProcessorChain / emoji2's config chain: it holds what it was
// built from. In the player builder's role (its renderers) it holds the player's renderers.
package config;

import audio.SoundProcessor;
import pair.ChainSource;

public final class ProcessorChain {
    public final Object source;

    public ProcessorChain(ChainSource source) {
        this.source = source;
    }

    public ProcessorChain(SoundProcessor[] processors) {
        // Only the given array is kept here, while media3's chain also appends its own
        // silence-skipping and Sonic processors.
        this.source = processors;
    }
}
