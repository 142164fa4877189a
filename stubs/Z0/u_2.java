// Stands in for media3 session's runnable that hands a built controller to its holder (kind 0).
package Z0;

import androidx.media3.session.MediaController;
import androidx.media3.session.MediaControllerHolder;

public final class u_2 implements Runnable {
    public final MediaControllerHolder holder;
    public final MediaController controller;
    public final int kind;

    public u_2(MediaControllerHolder holder, MediaController controller, int kind) {
        this.holder = holder;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.holder.setController(this.controller);
    }
}
