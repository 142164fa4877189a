// Stands in for media3's TrackOutput.CryptoData; only the type, passed on by FirstSampleOutput.
package app.extractor;

public final class CryptoData {
}
