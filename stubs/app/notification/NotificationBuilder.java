// Stands in for the notification builder (NotificationCompat.Builder) media3 session's notification
// provider rebuilds with a loaded bitmap: it is the framework's Notification.Builder, and the bitmap
// becomes the large icon.
package app.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

public class NotificationBuilder extends Notification.Builder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public void setBitmap(Bitmap bitmap) {
        setLargeIcon(bitmap);
    }
}
