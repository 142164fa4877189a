// Stands in for media3's AudioBecomingNoisyManager receiver: its manager, the handler it reports on
// and the listener. A noisy-audio broadcast is reported on the handler, and only while the manager
// still has the receiver registered (its active flag).
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import app.media.LastPlayedManager;

public final class EventReceiver extends BroadcastReceiver {
    public final LastPlayedManager manager;
    public final Handler handler;
    public final ReceiverListener listener;

    public EventReceiver(LastPlayedManager manager, Handler handler, ReceiverListener listener) {
        this.manager = manager;
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            handler.post(() -> {
                if (manager.active) {
                    listener.onAudioBecomingNoisy();
                }
            });
        }
    }
}
