/*
 * Final DecoderException subtype carrying a message and cause for failed MIDI decoding.
 */
package app.synth2;

import app.decoder.DecoderException;

public final class DecodeException extends DecoderException {
  public DecodeException(String message, Throwable cause) {
    super(message, cause);
  }
}
