// Stands in for coil's CachePolicy: g is whether the cache may be read, h written.
package w1;

public enum CachePolicy {
    ENABLED(true, true), READ_ONLY(true, false), WRITE_ONLY(false, true), DISABLED(false, false);

    public final boolean g;
    public final boolean h;

    CachePolicy(boolean readEnabled, boolean writeEnabled) {
        this.g = readEnabled;
        this.h = writeEnabled;
    }
}
