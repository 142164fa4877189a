/*
 * Mutable statics; by equal temperament, key 81 is then 880 Hz.
 */
package app.tuning;

/** Equal temperament's reference: key 69 (A4) at 440 Hz. */
public final class Tuning {
    public static int referenceKey = 69;
    public static double referenceFrequency = 440.0;
}
