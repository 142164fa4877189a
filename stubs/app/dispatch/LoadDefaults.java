// Stands in for media3's DefaultLoadControl defaults (one instance).
package app.dispatch;

public final class LoadDefaults {
    public static final LoadDefaults DEFAULT = new LoadDefaults();
}
