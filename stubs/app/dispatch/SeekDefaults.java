// Stands in for media3's SeekParameters.DEFAULT (one instance).
package app.dispatch;

public final class SeekDefaults {
    public static final SeekDefaults DEFAULT = new SeekDefaults();
}
