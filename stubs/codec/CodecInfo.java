// Stands in for media3's MediaCodecInfo: the codec's MIME type and whether it supports a format
// (here: any format of that MIME type or its alternative).
package codec;

import media.TrackFormat;

public class CodecInfo {
    public final String mimeType;

    public CodecInfo(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isFormatSupported(TrackFormat format, boolean strict) {
        return mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecSupport.getAlternativeMimeType(format));
    }
}
