// Stands in for okio's PeekSource under the name the code uses: reads the bytes ahead of a
// buffered source (q_2) without consuming them; closing it leaves that source open.
package i3;

import java.io.IOException;

public final class o_2 implements b_2 {
    public final q_2 upstream;
    private long position;
    private boolean closed;

    public o_2(q_2 upstream) {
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
