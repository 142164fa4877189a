/*
 * A constant that EngineInfo inherits unchanged.
 */
package app.engine;

/** The synthesizer's version text. */
public class SynthConfig {
    public static final String version = "16.8.0";
}
