// Stands in for media3's MediaSource; only its Factory type is used (made by reflection or held).
package androidx.media3.exoplayer.source;

public interface MediaSource {
    interface Factory {
    }
}
