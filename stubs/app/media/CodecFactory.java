// Stands in for media3's MediaCodecAdapter.Factory under the name LastPlayedManager uses.
package app.media;

import java.io.IOException;

public interface CodecFactory {
    AsyncCodec createCodec(CodecInfo info) throws IOException;
}
