// Stands in for media3's MediaItem where a list ranks it; app.media.MusicFile
// (androidx.media3.common.MediaItem) is it.
package media;

public class MediaEntry {
}
