// Stands in for media3's MIDI extractor (the MIDI extension's MidiExtractor). Real here: it reads a
// Standard MIDI File of format 0 or 1 (tracks merged by time, delta times, running status, tempo
// changes, end of track; SysEx and other meta events skipped) and writes each channel message as one
// sample at its time in µs through FirstSampleOutput. Empty samples fill gaps, at most 0.1 s apart:
// the synth decoder renders up to each sample's time, and its output ring holds about 0.37 s.
package app.extractor;

import app.synth2.FirstSampleOutput;
import app.util.ParsableBytes;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Comparator;

public final class MidiExtractor {
    private static final long GAP_US = 100_000;
    private static final byte[] EMPTY = new byte[0];

    /** Writes the file's samples to output; returns its duration in µs (the last end of track). */
    public static long read(byte[] file, TrackOutput output) {
        ByteBuffer in = ByteBuffer.wrap(file);
        int magic = in.getInt();
        int length = in.getInt();
        int format = in.getShort();
        int tracks = in.getShort();
        int division = in.getShort();
        if (magic != 0x4d546864 || format > 1 || division <= 0) {
            throw new IllegalArgumentException("Not a MIDI file of format 0 or 1 in ticks per quarter");
        }
        in.position(8 + length);
        // {tick, event}: a channel message, EMPTY for an end of track, or a tempo (µs per quarter).
        ArrayList<Object[]> events = new ArrayList<>();
        for (int t = 0; t < tracks; t++) {
            in.getInt();
            int end = in.getInt() + in.position();
            long tick = 0;
            int status = 0;
            while (in.position() < end) {
                tick += readLength(in);
                int b = in.get() & 0xff;
                if (b < 0x80) {
                    // Running status: b is the first data byte.
                    in.position(in.position() - 1);
                    b = status;
                }
                if (b >= 0xf0) {
                    int type = b == 0xff ? in.get() : 0;
                    int size = readLength(in);
                    if (type == 0x51) {
                        // The 3-byte tempo, read with its length byte before it.
                        events.add(new Object[] {tick, in.getInt(in.position() - 1) & 0xffffff});
                    } else if (type == 0x2f) {
                        events.add(new Object[] {tick, EMPTY});
                    }
                    in.position(in.position() + size);
                } else {
                    status = b;
                    // Program change and channel pressure have one data byte, the others two.
                    byte[] message = new byte[(b & 0xe0) == 0xc0 ? 2 : 3];
                    message[0] = (byte) b;
                    in.get(message, 1, message.length - 1);
                    events.add(new Object[] {tick, message});
                }
            }
            in.position(end);
        }
        // A stable sort: at the same tick, earlier tracks (the tempo track) come first.
        events.sort(Comparator.comparingLong(e -> (long) e[0]));
        output = new FirstSampleOutput(output);
        long tempo = 500_000;
        long tempoTick = 0;
        long tempoUs = 0;
        long lastUs = 0;
        write(output, 0, EMPTY);
        for (Object[] event : events) {
            long tick = (long) event[0];
            long timeUs = tempoUs + (tick - tempoTick) * tempo / division;
            if (event[1] instanceof Integer) {
                tempo = (int) event[1];
                tempoTick = tick;
                tempoUs = timeUs;
                continue;
            }
            for (long at = lastUs + GAP_US; at < timeUs; at += GAP_US) {
                write(output, at, EMPTY);
            }
            write(output, timeUs, (byte[]) event[1]);
            lastUs = timeUs;
        }
        return lastUs;
    }

    private static void write(TrackOutput output, long timeUs, byte[] message) {
        output.writeSampleData(new ParsableBytes(message), message.length, 0);
        output.writeSampleMetadata(timeUs, 0, message.length, 0, null);
    }

    /** A variable-length quantity: 7 bits a byte, the top bit set on all but the last. */
    private static int readLength(ByteBuffer in) {
        int value = 0;
        byte b;
        do {
            b = in.get();
            value = value << 7 | b & 0x7f;
        } while (b < 0);
        return value;
    }
}
