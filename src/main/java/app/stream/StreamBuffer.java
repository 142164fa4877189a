/*
 * A plain holder whose four fields are typed Object, so each variant stores its own objects there
 * and readers must cast them back.
 */
package app.stream;

/**
 * The synthesizer's roles of the merged app.player2.ImageRequestHelper: variant 2 is the block
 * buffer the engine copies in and out (samples interleaved by channel, and one ChannelBuffer per
 * channel); variant 11 is the audio chain that reads the synthesizer's output (its reading unit,
 * and state, the ring the unit fills).
 */
public class StreamBuffer {
    public Object samples;
    public Object channels;
    public Object unit;
    public Object state;
}
