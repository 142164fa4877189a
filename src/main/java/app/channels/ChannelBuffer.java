/*
 * Holds the block in an Object field, starting as eight doubles.
 */
package app.channels;

/** One channel of a StreamBuffer: the eight frames of the current block (b1.d_2 kind 26). */
public class ChannelBuffer {
    public Object buffer = new double[8];
}
