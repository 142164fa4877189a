// Stands in for a merged library class picked by kind; kind 13 wraps a bitmap loader in a cache.
package app.dispatch;

public final class z_2 {
    public final int kind;
    public final Object target;

    public z_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
