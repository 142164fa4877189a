// Stands in for media3's Extractor (no member is called here).
package androidx.media3.extractor;

/**
 * Declares none of media3's methods, such as sniff, read or seek.
 */
public interface Extractor {
}
