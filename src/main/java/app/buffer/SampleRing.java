/*
 * write holds the single lock and waits on notFull while the ring holds samples.length samples. It
 * then stores the sample and signals notEmpty to wake one waiting reader.
 */
package app.buffer;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The samples the synthesizer hands to the decoder: a ring of samples.length entries; read and
 * write indices wrap at wrapMask and address the array through mask.
 */
public final class SampleRing {
    public boolean notifyWriter;
    public boolean blocking;
    public double[] samples;
    public int mask;
    public int wrapMask;
    public int readIndex;
    public int writeIndex;
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition notEmpty = lock.newCondition();
    public final Condition notFull = lock.newCondition();

    public int available() {
        // Subtracting modulo wrapMask + 1 stays correct across wraps: with wrapMask 15, write 2
        // and read 10 give (2 - 10) & 15 = 8.
        return (writeIndex - readIndex) & wrapMask;
    }

    /** Appends a sample, waiting while the ring is full. */
    public void write(double sample) {
        lock.lock();
        try {
            while (available() == samples.length) {
                notFull.awaitUninterruptibly();
            }
            samples[writeIndex & mask] = sample;
            // + binds before &, so the index advances first, then wraps to 0 past wrapMask.
            writeIndex = writeIndex + 1 & wrapMask;
            notEmpty.signal();
        } finally {
            lock.unlock();
        }
    }
}
