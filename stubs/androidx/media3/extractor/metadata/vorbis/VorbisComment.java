// Stands in for media3's VorbisComment: one key=value comment of a FLAC/Ogg stream.
package androidx.media3.extractor.metadata.vorbis;

import androidx.media3.common.Metadata;

public final class VorbisComment implements Metadata.Entry {
    public final String key;
    public final String value;

    public VorbisComment(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
