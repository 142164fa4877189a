// Stands in for media3's ParsableByteArray; only the type, passed on by FirstSampleOutput.
package app.util;

public final class ParsableBytes {
}
