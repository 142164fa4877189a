// Stands in for media3 session's PlayerWrapper: the video surface it was given.
package session;

import android.view.Surface;

public class SessionPlayer {
    public Surface videoSurface;

    public void setVideoSurface(Surface surface) {
        this.videoSurface = surface;
    }
}
