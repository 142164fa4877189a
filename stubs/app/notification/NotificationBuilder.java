// Stands in for the notification builder media3 session's notification provider rebuilds with a
// loaded bitmap: the bitmap is kept and build() gives a notification.
package app.notification;

import android.app.Notification;
import android.graphics.Bitmap;

public class NotificationBuilder {
    public Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Notification build() {
        return new Notification();
    }
}
