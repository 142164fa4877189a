// Stands in for media3 session's CacheBitmapLoader, which wraps a bitmap loader in a cache (kind 13,
// the role the code builds): only the wrapped loader is held here.
package androidx.media3.session;

public final class CacheBitmapLoader {
    public final int kind;
    public final Object target;

    public CacheBitmapLoader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
