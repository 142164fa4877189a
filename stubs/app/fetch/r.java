// Stands in for coil's ImageSource under the name the code uses: m is its source, here reading the
// stream it was given (closing the source closes the stream), and c its metadata (null, or an
// s_2 for an image from the app's resources).
package app.fetch;

import java.io.IOException;
import java.io.InputStream;

import k2.f_2;

public final class r {
    public final InputStream stream;
    public final f_2 metadata;

    public r(InputStream stream, f_2 metadata) {
        this.stream = stream;
        this.metadata = metadata;
    }

    public okio.Source m() {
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

    public f_2 c() {
        return metadata;
    }
}
