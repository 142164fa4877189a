/*
 * Drives a Synthesizer on its own thread. It stamps the clock, then, until running is cleared, it
 * runs every callback, synthesizes one block, restamps the clock and sleeps 2 ms if the
 * synthesizer is throttled. Any throwable prints its stack trace and ends the loop.
 */
package app.synth;

import app.clock.TimeStamp;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SynthesisThread extends Thread {
    public final Synthesizer synth;

    /**
     * volatile, so a false written by another thread ends the loop at the next check.
     */
    public volatile boolean running = true;

    public SynthesisThread(Synthesizer synth) {
        this.synth = synth;
    }

    @Override
    public void run(){
        Synthesizer.logger.fine("JSyn synthesis thread starting.");
        try {
            Synthesizer synth = this.synth;
            TimeStamp start = new TimeStamp();
            start.nanos = System.nanoTime();
            // The synthesizer's clock must be set before the loop, which reads and updates it on
            // every pass.
            synth.clock = start;
            while (this.running) {
                TimeStamp now = this.synth.clock;
                System.nanoTime();
                // A copy-on-write list is iterated over a snapshot, so callbacks added during this
                // pass first run on the next block.
                for (Runnable runnable : (CopyOnWriteArrayList<Runnable>) this.synth.callbacks) {
                    runnable.run();
                }
                this.synth.synthesizeBlock();
                TimeStamp time = this.synth.clock;
                long last = time.nanos;
                // Restamped after each block, so the clock holds the time the last block finished.
                time.nanos = System.nanoTime();
                if (this.synth.throttled) {
                    // Without this pause a throttled thread would spin at full speed.
                    Thread.sleep(2L);
                }
            }
        } catch (Throwable th) {
            try {
                th.printStackTrace();
                this.running = false;
            } catch (Throwable th2) {
                Synthesizer.logger.info("JSyn synthesis thread in finally code.");
                throw th2;
            }
        }
        Synthesizer.logger.info("JSyn synthesis thread in finally code.");
        Synthesizer.logger.fine("JSyn synthesis thread exiting.");
    }
}
