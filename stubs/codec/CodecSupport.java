// Stands in for media3's MediaCodecUtil.getAlternativeCodecMimeType: E-AC-3 JOC decodes with an
// E-AC-3 codec; the other alternatives (Dolby Vision profiles) are left out.
package codec;

import media.TrackFormat;

public final class CodecSupport {
    public static String getAlternativeMimeType(TrackFormat format) {
        return "audio/eac3-joc".equals(format.sampleMimeType) ? "audio/eac3" : null;
    }
}
