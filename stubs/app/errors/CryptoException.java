// Stands in for one of media3's checked read errors that TrackOutput.readSample declares; only
// the type.
package app.errors;

public class CryptoException extends java.io.IOException {
}
