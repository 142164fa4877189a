/*
 * Drives SynthDecoder directly, the way a renderer would. send takes a free input buffer under the
 * decoder's lock, fills it with MIDI bytes and a timestamp and queues it. It then waits for every
 * input buffer to be free again and polls one output buffer. The first test covers PCM from notes,
 * controllers, pitch bend and program changes, then seeking, end of stream and error propagation,
 * and finally runs a SynthesisThread alone. The decoder thread is stopped in finally by setting
 * stopped and notifying the lock.
 */
package app.synth2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.decoder.InputBuffer;
import app.decoder.OutputBuffer;
import app.extractor.CryptoData;
import app.extractor.TrackOutput;
import app.media.DataReader;
import app.media.MediaFormat;
import app.synth.SynthesisThread;
import app.synth.Synthesizer;
import app.util.ParsableBytes;

@RunWith(RobolectricTestRunner.class)
public class SynthDecoderTest {
    /** 0.1 s renders whole 64-frame blocks: 69 of them, 2 floats a frame. */
    private static final int TENTH = 69 * 64 * 2;

    /** Queues one input buffer as the renderer does; returns its PCM (null when none came out). */
    private static float[] send(SynthDecoder d, long timeUs, int flags, int... bytes)
            throws Exception {
        InputBuffer in;
        // The buffer is popped from the free stack and recorded as pending under the lock,
        // mirroring the decoder's own dequeue so its counts stay consistent.
        synchronized (d.lock) {
            in = d.inputBuffers[--d.freeInputCount];
            d.pendingInput = in;
        }
        var data = new byte[bytes.length];
        for (var i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        in.data = ByteBuffer.wrap(data);
        in.timeUs = timeUs;
        // Flag 4 is echoed on the output buffer and read back as endOfStream.
        in.addFlag(flags);
        d.queueInput(in);
        // Polls for up to about 5 s, 1 ms at a time; all input buffers free means the decoder
        // consumed this one, and an empty output queue then means it produced nothing.
        for (var tries = 0; tries < 5000; tries++) {
            synchronized (d.lock) {
                // A failure recorded by the decoder thread is rethrown here, the same object on
                // every later send.
                if (d.decodeError != null) {
                    throw d.decodeError;
                }
                if (d.freeInputCount == d.inputBuffers.length) {
                    OutputBuffer out = d.outputQueue.pollFirst();
                    if (out == null) {
                        return null;
                    }
                    // Kept so tests can read the output's timestamp and skipped count after send
                    // returns.
                    last = out;
                    endOfStream = out.hasFlag(4);
                    // Output holds 4-byte floats, so the remaining bytes divided by 4 give the
                    // sample count, e.g. 4416 frames × 2 channels = 8832 for a full tenth.
                    var pcm = new float[out.data == null ? 0 : out.data.remaining() / 4];
                    out.data.asFloatBuffer().get(pcm);
                    // Released after copying so the decoder can reuse the buffer.
                    out.release();
                    return pcm;
                }
            }
            Thread.sleep(1);
        }
        throw new AssertionError("no output");
    }

    private static OutputBuffer last;
    private static boolean endOfStream;

    /**
     * Samples are interleaved left then right, so stepping by 2 from from + channel visits one
     * channel; from is a sample index, not a frame.
     */
    private static float peak(float[] pcm, int channel, int from) {
        var max = 0f;
        for (var i = from + channel; i < pcm.length; i += 2) {
            max = Math.max(max, Math.abs(pcm[i]));
        }
        return max;
    }

    /** Left channel periods (in frames) between upward zero crossings from frame `from` on. */
    private static List<Double> periods(float[] pcm, int from) {
        var periods = new ArrayList<Double>();
        var previous = -1.0;
        // A crossing is interpolated linearly between the negative sample and the next, e.g. -0.1
        // then 0.3 puts it a quarter of a frame after the earlier one.
        for (var i = from * 2 + 2; i < pcm.length; i += 2) {
            if (pcm[i - 2] < 0 && pcm[i] >= 0) {
                var crossing = i / 2 - 1 + pcm[i - 2] / (pcm[i - 2] - pcm[i]);
                // The first crossing only sets the reference; periods start with the second.
                if (previous >= 0) {
                    periods.add(crossing - previous);
                }
                previous = crossing;
            }
        }
        return periods;
    }

    /** Plays key 60 at full velocity on a channel for 0.1 s after the messages; returns its PCM. */
    private static float[] note(SynthDecoder d, long timeUs, int channel, int[]... messages)
            throws Exception {
        for (var message : messages) {
            send(d, timeUs, 0, message);
        }
        // Note on for key 60, then note off 0.1 s later; the second send returns the audio
        // rendered up to the note off.
        send(d, timeUs, 0, 0x90 | channel, 60, 127);
        return send(d, timeUs + 100_000, 0, 0x80 | channel, 60, 0);
    }

    @Test
    public void midiEventsBecomePcm() throws Exception {
        var d = new SynthDecoder(RuntimeEnvironment.getApplication());
        try {
            // Note on, then off 0.1 s later: 0.1 s of float stereo at 44100 Hz, then silence once
            // the 50 ms release is over.
            assertEquals(0, send(d, 0, 0, 0x90, 60, 127).length);
            var on = send(d, 100_000, 0, 0x80, 60, 0);
            // Audio rendered up to the note off is stamped with the previous event's time.
            assertEquals(0, last.timeUs);
            assertEquals(TENTH, on.length);
            // Velocity 127 gives 0.25, centred pan cos(pi / 4) on each side.
            var half = TENTH / 2;
            // 0.25 × cos(π/4) ≈ 0.1768, measured over the second half of the tenth only.
            assertEquals(0.1768, peak(on, 0, half), 0.002);
            assertEquals(peak(on, 0, half), peak(on, 1, half), 1e-6);
            var released = send(d, 200_000, 0, 0xb0, 7, 127);
            // Rendering advanced by whole blocks to frame 4416, so the next output starts at 4416
            // × 1 000 000 / 44100 = 100 136 µs.
            assertEquals(4416 * 1_000_000L / 44100, last.timeUs);
            assertTrue(peak(released, 0, 0) > 0.01);
            // From frame 2400 on, about 54 ms in, the release has ended and the output is exact
            // silence.
            assertEquals(0f, peak(released, 0, 2400 * 2), 0f);

            // A key-60 period is 44100 / 261.63 frames.
            var base = note(d, 200_000, 1);
            assertEquals(168.56, periods(base, 2205).get(0), 0.1);
            // Volume 64 of 127: gain 10^(4.8 * (64 / 127 - 1)).
            var gain = Math.pow(10, 4.8 * (64 / 127.0 - 1));
            var quiet = note(d, 400_000, 2, new int[] {0xb2, 7, 64});
            assertEquals(gain, peak(quiet, 0, half) / peak(base, 0, half), gain * 0.02);
            // Pan 0: all left, at full 0.25.
            var left = note(d, 600_000, 3, new int[] {0xb3, 10, 0});
            assertEquals(0.25, peak(left, 0, half), 0.003);
            assertEquals(0f, peak(left, 1, 0), 0f);
            // Pressure 0 scales by its minimum, 0.1.
            var soft = note(d, 800_000, 4, new int[] {0xd4, 0});
            assertEquals(0.1, peak(soft, 0, half) / peak(base, 0, half), 0.005);
            // Bend up fully: two semitones; after RPN 0 = 12 semitones, an octave.
            var bent = note(d, 1_000_000, 5, new int[] {0xe5, 0x7f, 0x7f});
            // Full bend is 8191 of 8192 steps, so two semitones scale the frequency by 2^(2 ×
            // 8191/8192 / 12) and shorten the period by that factor.
            var bend = Math.pow(2, 2 * 8191 / 8192.0 / 12);
            assertEquals(168.56 / bend, periods(bent, 2205).get(0), 0.1);
            // Controllers 101 and 100 select RPN 0, and data entry 6 sets it to 12, so the same
            // full bend reaches 8191/8192 of an octave.
            var octave = note(d, 1_200_000, 6, new int[] {0xb6, 101, 0}, new int[] {0xb6, 100, 0},
                    new int[] {0xb6, 6, 12}, new int[] {0xe6, 0x7f, 0x7f});
            assertEquals(168.56 / Math.pow(2, 8191 / 8192.0), periods(octave, 2205).get(0), 0.1);
            // Modulation wheel: a 5 Hz vibrato of up to 0.1 octave spreads the periods.
            var vibrato = periods(note(d, 1_400_000, 7, new int[] {0xb7, 1, 127}), 0);
            var spread = vibrato.stream().mapToDouble(p -> p).max().getAsDouble()
                    - vibrato.stream().mapToDouble(p -> p).min().getAsDouble();
            // Periods are read from frame 0; a spread above 5 frames between the longest and
            // shortest shows the pitch is moving.
            assertTrue("spread " + spread, spread > 5);
            // Program 7 wraps to 3 of the four: the saw, whose cycle peaks lower than the sine.
            var saw = note(d, 1_600_000, 8, new int[] {0xc8, 7});
            assertEquals(0.88, peak(saw, 0, half) / peak(base, 0, half), 0.03);

            // Seek: the held note goes with the old synthesizer; a buffer before the target is
            // dropped and counted, yet its note (key 67) starts; the gap is not rendered.
            send(d, 1_800_000, 0, 0x90, 64, 127);
            synchronized (d.lock) {
                // seekPending is set under the lock, before the target is given.
                d.seekPending = true;
            }
            d.setSeekTarget(5_000_000);
            // The buffer before the 5 s target gives no output at all.
            assertNull(send(d, 4_900_000, 0, 0x90, 67, 127));
            assertEquals(0, send(d, 5_000_000, 0).length);
            // The dropped buffer appears as one skipped on the next output, which carries the
            // target time.
            assertEquals(1, last.skippedCount);
            assertEquals(5_000_000, last.timeUs);
            var after = send(d, 5_100_000, 0);
            assertEquals(TENTH, after.length);
            // Only key 67 sounds after the seek: its level matches a single note and its period is
            // 44100 / 392 frames.
            assertEquals(0.1768, peak(after, 0, half), 0.002);
            assertEquals(44100 / 392.0, periods(after, 2205).get(0), 0.1);
            // A gap longer than the output ring holds (0.37 s) is rendered whole.
            assertEquals(44100 * 2, send(d, 6_100_000, 0).length, 128);

            // End of stream passes through; a short message fails the decoder, and the next queue
            // throws its DecodeException.
            send(d, 6_200_000, 4);
            assertTrue(endOfStream);
            try {
                // A two-byte note on is too short; the decoder wraps the resulting
                // IllegalArgumentException in DecodeException and stays failed, rethrowing that
                // same instance on the next send.
                send(d, 6_300_000, 0, 0x90, 60);
                fail();
            } catch (DecodeException e) {
                assertTrue(e.getCause() instanceof IllegalArgumentException);
                try {
                    send(d, 6_400_000, 0, 0x80, 60, 0);
                    fail();
                } catch (DecodeException again) {
                    assertSame(e, again);
                }
            }
        } finally {
            synchronized (d.lock) {
                // Stopping under the lock and waking any waiter lets the decoder thread exit even
                // when an assertion failed.
                d.stopped = true;
                d.lock.notifyAll();
            }
        }

        // A synthesis thread runs the callbacks and a block in turn, with or without an output
        // buffer, until it is stopped.
        var synth = new Synthesizer();
        // Three callback runs show the loop went round at least three times.
        var ran = new CountDownLatch(3);
        synth.callbacks.add((Runnable) ran::countDown);
        var thread = new SynthesisThread(synth);
        thread.start();
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // Clearing running ends the loop; join bounds the wait at 5 s.
        thread.running = false;
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertTrue(synth.tick >= 128);
    }

    @Test
    public void firstSampleOutputMarksOnlyTheFirstSample() throws Exception {
        var flags = new ArrayList<Integer>();
        var output = new FirstSampleOutput(new TrackOutput() {
            public void writeSampleData(ParsableBytes data, int length, int part) {}
            public void setFormat(MediaFormat format) {}
            public void writeSampleMetadata(long time, int f, int size, int at, CryptoData c) {
                flags.add(f);
            }
            public int readSample(DataReader reader, int size, boolean allowEnd) {
                return size;
            }
        });
        // The first sample's flags 4 gain bit 1, giving 5; later samples pass through unchanged.
        output.writeSampleMetadata(0, 4, 1, 0, null);
        output.writeSampleMetadata(1, 0, 1, 0, null);
        assertArrayEquals(new Object[] {5, 0}, flags.toArray());
        try {
            // A later sample that already carries flag 1 is rejected with IllegalStateException,
            // and sampleCount still reads 2 afterwards.
            output.writeSampleMetadata(2, 1, 1, 0, null);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(2, output.sampleCount);
        }
    }
}
