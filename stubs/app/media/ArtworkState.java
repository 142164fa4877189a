// Stands in for media3 session's MediaNotification as LastPlayedManager builds it: the notification.
package app.media;

import android.app.Notification;

public final class ArtworkState {
    public final Notification notification;

    public ArtworkState(Notification notification) {
        this.notification = notification;
    }
}
