// Stands in for media3's DataReader; only the type, passed on by FirstSampleOutput.
package app.media;

public interface DataReader {
}
