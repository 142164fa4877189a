// Stands in for media3's MediaLoadData (passed on, not read here).
package androidx.media3.exoplayer.source;

/**
 * Holds none of media3's fields, such as dataType or trackFormat.
 */
public class MediaLoadData {
}
