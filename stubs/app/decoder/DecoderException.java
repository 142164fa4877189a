// Stands in for media3's DecoderException: a checked decode failure with its cause.
package app.decoder;

public class DecoderException extends Exception {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
