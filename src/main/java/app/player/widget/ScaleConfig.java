/*
 * Mutable settings whose defaults fade over a tenth of the length (100 px of a 1000 px line) at
 * full scale; length and amplitude start at 0.
 */
package app.player.widget;

/**
 * The wave of a progress line: its length and amplitude in pixels, the scale the wave grows to (0
 * flat, 1 full), and, while fadeEnabled, the share of the length over which it fades out at the
 * progress point.
 */
public final class ScaleConfig {
    public boolean fadeEnabled = true;
    public float length;
    public float fadeRatio = 0.1f;
    public float amplitude;
    public float scale = 1.0f;
}
