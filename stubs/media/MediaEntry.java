// Stands in for media3's MediaItem where a list ranks it; app.media.MusicFile (q0.K_2) is it.
package media;

public class MediaEntry {
}
