// Stands in for okio's PeekSource: reads the bytes ahead of a buffered source (RealBufferedSource)
// without consuming them; closing it leaves that source open.
package okio;

import java.io.IOException;

public final class PeekSource implements Source {
    public final RealBufferedSource upstream;
    private long position;
    private boolean closed;

    public PeekSource(RealBufferedSource upstream) {
        this.upstream = upstream;
        this.position = upstream.position();
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        int count = upstream.peek(position, sink, offset, byteCount);
        if (count > 0) {
            position += count;
        }
        return count;
    }

    @Override
    public void close() {
        closed = true;
    }
}
