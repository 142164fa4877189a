// Stands in for okio's Source: a stream of bytes read in chunks. Here it reads into a byte array,
// as java.io.InputStream does, instead of into an okio Buffer.
package okio;

import java.io.Closeable;
import java.io.IOException;

/**
 * Has no timeout(), unlike okio's Source.
 */
public interface Source extends Closeable {
    /** Reads up to byteCount bytes into sink at offset; returns how many, or -1 at the end. */
    int read(byte[] sink, int offset, int byteCount) throws IOException;
}
