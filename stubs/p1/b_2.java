// Stands in for coil's ExceptionCatchingSource under the name the code uses: reads its source and
// keeps the exception a read throws in h, so a decode that swallows it can rethrow it.
package p1;

import java.io.IOException;

public final class b_2 implements okio.Source {
    public final okio.Source delegate;
    public Exception h;

    public b_2(okio.Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        try {
            return delegate.read(sink, offset, byteCount);
        } catch (Exception e) {
            h = e;
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
