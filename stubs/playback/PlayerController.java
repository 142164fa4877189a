// Stands in for media3's Player as the app names it where it reads the queue length
// (getMediaItemCount there).
package playback;

public interface PlayerController {
    int getItemCount();
}
