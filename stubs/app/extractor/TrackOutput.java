// Stands in for media3's TrackOutput: where an extractor writes a track's format and samples.
package app.extractor;

import app.media.DataReader;
import app.media.MediaFormat;
import app.util.ParsableBytes;

import app.errors.ContainerException;
import app.errors.CryptoException;
import app.errors.DataFormatException;
import app.errors.ExtractorException;
import app.errors.ParserException;
import app.errors.StreamException;

import java.io.EOFException;

public interface TrackOutput {
    void writeSampleData(ParsableBytes data, int length, int sampleDataPart);

    void setFormat(MediaFormat format);

    void writeSampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    /**
     * media3 declares plain IOException here; this stub lists only IOException subclasses instead.
     */
    int readSample(DataReader reader, int size, boolean allowEndOfInput)
            throws EOFException, ParserException, CryptoException, DataFormatException,
            ExtractorException, ContainerException, StreamException;
}
