// Stands in for media3's Format; only its metadata is kept here.
package androidx.media3.common;

public final class Format {
    public final Metadata metadata;

    public Format(Metadata metadata) {
        this.metadata = metadata;
    }
}
