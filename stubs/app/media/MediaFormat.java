// Stands in for media3's Format; only the type, passed on by FirstSampleOutput.
package app.media;

public final class MediaFormat {
}
