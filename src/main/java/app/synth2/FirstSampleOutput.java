/*
 * Wraps a TrackOutput so that the first sample gets flag bit 1 while every other call passes
 * through unchanged. The public counter records how many metadata calls have reached the delegate,
 * and the key-frame bit is added only while it is zero. Callers must never set bit 1 themselves;
 * the state check rejects it.
 */
package app.synth2;

import app.extractor.CryptoData;
import app.extractor.TrackOutput;

import java.io.EOFException;

import app.media.DataReader;
import app.media.MediaFormat;

import app.errors.ContainerException;
import app.errors.CryptoException;
import app.errors.DataFormatException;
import app.errors.ExtractorException;
import app.errors.ParserException;
import app.errors.StreamException;

import app.util.Check;
import app.util.ParsableBytes;

/** Passes everything to the delegate and sets flag 1 on the first sample's metadata. */
public final class FirstSampleOutput implements TrackOutput {
  private static final int FLAG_KEY_FRAME = 1;

  public final TrackOutput delegate;
  /**
   * Incremented only after the delegate accepts the metadata, so if the delegate throws, the next
   * sample is still flagged; setting it back to zero flags the next sample again.
   */
  public int sampleCount;

  public FirstSampleOutput(TrackOutput delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void writeSampleData(ParsableBytes data, int length, int sampleDataPart) {
    delegate.writeSampleData(data, length, sampleDataPart);
  }

  @Override
  public final void setFormat(MediaFormat format) {
    delegate.setFormat(format);
  }

  @Override
  public final void writeSampleMetadata(
      long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
    // Fails on any caller-supplied bit 1, so this wrapper alone decides which sample carries it.
    Check.checkState((flags & FLAG_KEY_FRAME) == 0);
    if (sampleCount == 0) {
      flags |= FLAG_KEY_FRAME;
    }
    delegate.writeSampleMetadata(timeUs, flags, size, offset, cryptoData);
    sampleCount++;
  }

  @Override
  public final int readSample(DataReader reader, int size, boolean allowEndOfInput)
      throws EOFException, ParserException, CryptoException, DataFormatException, ExtractorException, ContainerException, StreamException
  {
    return delegate.readSample(reader, size, allowEndOfInput);
  }
}
