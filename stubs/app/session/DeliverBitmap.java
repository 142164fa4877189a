// Stands in for the media3 session task that delivers a rebuilt notification to its callback.
package app.session;

import app.media.ArtworkState;

public final class DeliverBitmap implements Runnable {
    public final ExecutorHolder holder;
    public final int id;
    public final BitmapEntry entry;
    public final ArtworkState notification;
    public final int kind;

    public DeliverBitmap(ExecutorHolder holder, int id, BitmapEntry entry, ArtworkState notification, int kind) {
        this.holder = holder;
        this.id = id;
        this.entry = entry;
        this.notification = notification;
        this.kind = kind;
    }

    @Override
    public void run() {
        entry.onNotificationChanged(id, notification);
    }
}
