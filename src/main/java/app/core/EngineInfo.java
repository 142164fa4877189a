package app.core;

import app.engine.SynthConfig;

/** The synthesizer's version under the name the decoder reads (SynthConfig.version). */
public final class EngineInfo extends SynthConfig {
}
