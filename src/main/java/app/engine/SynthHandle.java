package app.engine;

/** What the decoder holds of a synthesizer (Synthesizer is the one). */
public interface SynthHandle {
}
