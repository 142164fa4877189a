// Stands in for media3's ParsableByteArray; only its bytes (data), a sample's data that the MIDI
// extractor writes and FirstSampleOutput passes on.
package app.util;

public final class ParsableBytes {
    public final byte[] data;

    public ParsableBytes(byte[] data) {
        this.data = data;
    }
}
