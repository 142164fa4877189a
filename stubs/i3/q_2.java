// Stands in for okio's RealBufferedSource under the name the code uses: a source read through a
// buffer, so that peek sources (o_2) can read ahead without consuming. close closes the source
// under it.
package i3;

import java.io.IOException;
import java.util.Arrays;

public final class q_2 implements b_2 {
    public final b_2 source;
    private byte[] buffer = new byte[8192];
    // buffer[head, tail) holds the bytes read from source and not consumed yet.
    private int head;
    private int tail;
    // How many bytes were consumed before buffer[head].
    private long position;
    private boolean closed;

    public q_2(b_2 source) {
        this.source = source;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        if (head == tail && !fill()) {
            return -1;
        }
        int count = Math.min(byteCount, tail - head);
        System.arraycopy(buffer, head, sink, offset, count);
        head += count;
        position += count;
        return count;
    }

    /** Where the next byte read is in the whole stream: the start of a peek source made now. */
    long position() {
        return position;
    }

    /** Reads the bytes from streamPosition on without consuming them, as a peek source does. */
    int peek(long streamPosition, byte[] sink, int offset, int byteCount) throws IOException {
        long ahead = streamPosition - position;
        if (ahead < 0) {
            throw new IllegalStateException("Peek source is invalid because upstream source was used");
        }
        while (tail - head <= ahead) {
            if (!fill()) {
                return -1;
            }
        }
        int start = head + (int) ahead;
        int count = Math.min(byteCount, tail - start);
        System.arraycopy(buffer, start, sink, offset, count);
        return count;
    }

    /** Reads more of the source into the buffer; false at its end. */
    private boolean fill() throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        if (tail == buffer.length) {
            if (head > 0) {
                System.arraycopy(buffer, head, buffer, 0, tail - head);
                tail -= head;
                head = 0;
            } else {
                buffer = Arrays.copyOf(buffer, buffer.length * 2);
            }
        }
        int count = source.read(buffer, tail, buffer.length - tail);
        if (count == -1) {
            return false;
        }
        tail += count;
        return true;
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        head = tail = 0;
        source.close();
    }
}
