// Stands in for media3 session's runnable that hands a built controller to its holder (kind 0).
package Z0;

public final class u_2 implements Runnable {
    public final z_2 holder;
    public final y_2 controller;
    public final int kind;

    public u_2(z_2 holder, y_2 controller, int kind) {
        this.holder = holder;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.holder.setController(this.controller);
    }
}
