// Stands in for the InputStream okio's RealBufferedSource.inputStream() gives, under the name the
// code uses: reads the buffered source (q_2), and closing it closes that source.
package i3;

import java.io.IOException;
import java.io.InputStream;

public final class p_2 extends InputStream {
    public final q_2 source;

    public p_2(q_2 source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        int count;
        do {
            count = source.read(one, 0, 1);
        } while (count == 0);
        return count == -1 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        if (byteCount == 0) {
            return 0;
        }
        return source.read(sink, offset, byteCount);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
