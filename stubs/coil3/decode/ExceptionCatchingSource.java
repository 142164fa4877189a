// Stands in for coil's ExceptionCatchingSource: reads its source and keeps the exception a read
// throws, so a decode that swallows it can rethrow it.
package coil3.decode;

import java.io.IOException;

public final class ExceptionCatchingSource implements okio.Source {
    public final okio.Source delegate;
    public Exception exception;

    public ExceptionCatchingSource(okio.Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        try {
            return delegate.read(sink, offset, byteCount);
        } catch (Exception e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
