// Stands in for media3's DrmSessionEventListener (no member is called here).
package androidx.media3.exoplayer.drm;

/**
 * Declares none of media3's DRM session callbacks.
 */
public interface DrmSessionEventListener {
}
