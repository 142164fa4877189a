// Stands in for media3 session's runnable that hands a built controller to its holder (kind 0).
package androidx.media3.session;

public final class SetControllerTask implements Runnable {
    public final MediaControllerHolder holder;
    public final MediaController controller;
    public final int kind;

    public SetControllerTask(MediaControllerHolder holder, MediaController controller, int kind) {
        this.holder = holder;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.holder.setController(this.controller);
    }
}
