// Stands in for coil's ExifInterfaceInputStream: reads the stream it wraps, and reports a large
// available() until that stream ends, so the EXIF reader does not stop before the data it looks
// for.
package coil3.decode;

import java.io.IOException;
import java.io.InputStream;

public final class ExifInterfaceInputStream extends InputStream {
    public final InputStream delegate;
    private int available = 1024 * 1024 * 1024;

    public ExifInterfaceInputStream(InputStream delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read() throws IOException {
        return ended(delegate.read());
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        return ended(delegate.read(sink, offset, byteCount));
    }

    @Override
    public long skip(long byteCount) throws IOException {
        return delegate.skip(byteCount);
    }

    @Override
    public int available() {
        return available;
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    private int ended(int result) {
        if (result == -1) {
            available = 0;
        }
        return result;
    }
}
