// Stands in for media3's SampleQueue: the track output an extractor writes to and a renderer reads
// from. Real here: it keeps each sample in order, as a decoder input buffer (data, time, flags).
package app.extractor;

import app.decoder.InputBuffer;
import app.media.DataReader;
import app.media.MediaFormat;
import app.util.ParsableBytes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class SampleQueue implements TrackOutput {
    public final List<InputBuffer> samples = new ArrayList<>();
    private ParsableBytes data;

    @Override
    public void writeSampleData(ParsableBytes data, int length, int sampleDataPart) {
        // Only keeps a reference to data and ignores length and sampleDataPart; media3's
        // SampleQueue copies length bytes from data into its own buffer.
        this.data = data;
    }

    @Override
    public void setFormat(MediaFormat format) {
    }

    @Override
    public void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
        InputBuffer sample = new InputBuffer(0);
        sample.data = ByteBuffer.wrap(data.data, 0, size);
        sample.timeUs = timeUs;
        sample.flags = flags;
        samples.add(sample);
    }

    @Override
    public int readSample(DataReader reader, int size, boolean allowEndOfInput) {
        throw new UnsupportedOperationException();
    }
}
