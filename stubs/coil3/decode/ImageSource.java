// Stands in for coil's ImageSource: source() is its source, here reading the stream it was given
// (closing the source closes the stream), and metadata its metadata (null, or a ResourceMetadata
// for an image from the app's resources).
package coil3.decode;

import java.io.IOException;
import java.io.InputStream;

public final class ImageSource {
    public final InputStream stream;
    public final Metadata metadata;

    public ImageSource(InputStream stream, Metadata metadata) {
        this.stream = stream;
        this.metadata = metadata;
    }

    public okio.Source source() {
        // Each call wraps the same stream in a new unbuffered source, while coil's source() gives
        // one BufferedSource.
        return new okio.Source() {
            @Override
            public int read(byte[] sink, int offset, int byteCount) throws IOException {
                return stream.read(sink, offset, byteCount);
            }

            @Override
            public void close() throws IOException {
                stream.close();
            }
        };
    }

    /** What is known of an image's origin beside its bytes. */
    public abstract static class Metadata {
    }
}
