// Stands in for media3's MediaCodecAdapter.Configuration: the codec's descriptor (its name), the
// format to decode (its MIME type), the output surface and the crypto, as LastPlayedManager reads
// them.
package app.media;

import android.media.MediaCrypto;
import android.view.Surface;

public final class CodecInfo {
    public final Descriptor descriptor;
    public final Format format;
    public final Surface surface;
    public final MediaCrypto crypto;

    public CodecInfo(Descriptor descriptor, Format format, Surface surface, MediaCrypto crypto) {
        this.descriptor = descriptor;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
    }

    /** media3's MediaCodecInfo, as far as read: the codec's name. */
    public static final class Descriptor {
        public final String name;

        public Descriptor(String name) {
            this.name = name;
        }
    }

    /** media3's Format, as far as read: its sample MIME type. */
    public static final class Format {
        public final String mime;

        public Format(String mime) {
            this.mime = mime;
        }
    }
}
