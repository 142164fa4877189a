/*
 * Immutable: both fields are final and set only by the two-argument constructor, to which the
 * no-argument one delegates.
 */
package app.player;

public final class LyricLine {
    // Milliseconds from the start of the track; null for a line without a time tag.
    public final Long timeMs;
    public final String text;

    // An empty untimed line.
    public LyricLine() {
        this(null, "");
    }

    public LyricLine(Long timeMs, String text) {
        this.timeMs = timeMs;
        this.text = text;
    }
}
