// Stands in for media3 session's notification callback that a rebuilt notification is delivered to.
package app.session;

public interface BitmapEntry {
    void onNotificationChanged(int id, app.media.ArtworkState notification);
}
