// Stands in for media3's LoadEventInfo (passed on, not read here).
package androidx.media3.exoplayer.source;

/**
 * Holds none of media3's load details, such as uri or bytesLoaded.
 */
public class LoadEventInfo {
}
