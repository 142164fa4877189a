// Stands in for okio's RealBufferedSource: a source read through a buffer, so that peek sources
// (PeekSource) can read ahead without consuming. close closes the source under it; inputStream
// reads it as a java.io.InputStream, whose close closes this source.
package okio;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class RealBufferedSource implements Source {
    public final Source source;
    private byte[] buffer = new byte[8192];
    // buffer[head, tail) holds the bytes read from source and not consumed yet.
    private int head;
    private int tail;
    // How many bytes were consumed before buffer[head].
    private long position;
    private boolean closed;

    public RealBufferedSource(Source source) {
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

    /** This source read as an InputStream; closing the stream closes this source. */
    public InputStream inputStream() {
        // Unlike okio's stream, this one reports no bytes from available() and throws
        // IllegalStateException rather than IOException when read after close.
        return new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                int count;
                do {
                    count = RealBufferedSource.this.read(one, 0, 1);
                } while (count == 0);
                return count == -1 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] sink, int offset, int byteCount) throws IOException {
                if (byteCount == 0) {
                    return 0;
                }
                return RealBufferedSource.this.read(sink, offset, byteCount);
            }

            @Override
            public void close() throws IOException {
                RealBufferedSource.this.close();
            }
        };
    }
}
