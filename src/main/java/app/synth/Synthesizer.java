/*
 * Runs block-based synthesis. synthesizeBlock copies interleaved input into channel buffers, runs
 * scheduled events that are due, advances each active unit, then writes the channels back as
 * interleaved output. Time is a frame count in tick, converted to seconds with secondsPerFrame.
 * activeUnits is shared with LinkTask and stop, and each of them locks it. Units placed in
 * removedUnits are taken out of activeUnits and released at the end of each block.
 */
package app.synth;

import app.channels.ChannelBuffer;
import app.clock.TimeStamp;
import app.dispatch.EventQueue;
import app.engine.SynthConfig;
import app.engine.SynthHandle;
import app.lyrics.FragmentViewUtils;
import app.stream.StreamBuffer;
import k2.LyricsParser;
import app.timing.ClockSource;
import app.timing.ScheduledTask;
import app.units.SynthUnit;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

public final class Synthesizer implements SynthHandle {
    public boolean running;
    /**
     * Copy-on-write, so the synthesis thread can iterate it while other threads add callbacks.
     */
    public final CopyOnWriteArrayList callbacks;
    public int sampleRate;
    public final EventQueue scheduler;
    public StreamBuffer inputBuffer;
    public double currentTime;
    /**
     * Units waiting to be dropped from activeUnits; cleared after every block.
     */
    public final ArrayList removedUnits;
    /**
     * Units advanced once per block; guard every access with synchronized on this list.
     */
    public final ArrayList activeUnits;
    public final ArrayList allUnits;
    public boolean throttled;
    /**
     * Set true in the constructor and final, so synthesizeBlock always takes the advance(tick)
     * branch.
     */
    public final boolean ready;
    /**
     * Frames processed so far; grows by 8 for each of the 8 inner blocks, so by 64 per
     * synthesizeBlock call.
     */
    public long tick;
    public StreamBuffer outputBuffer;
    public TimeStamp clock;
    /**
     * Set to 1/44100 in the constructor to match sampleRate; change both together.
     */
    public double secondsPerFrame;
    public double inverseNyquist;

    public static final Logger logger = Logger.getLogger(Synthesizer.class.getName());

    public ClockSource now() {
        // Converts frames to seconds, e.g. tick 88200 at 44100 Hz gives 2.0 seconds.
        return new ClockSource(((double)this.tick) * this.secondsPerFrame);
    }

    /**
     * Clearing activeUnits under its lock keeps the synthesis loop from advancing a unit while the
     * list is emptied. Calling stop again only logs.
     */
    public synchronized void stop() {
            if (this.running) {
                synchronized (activeUnits) {
                    this.activeUnits.clear();
                }
                this.running = false;
                return;
            }
            logger.info("JSyn already stopped.");
    }

    @Override
    public String toString() {
        return "JSyn " + SynthConfig.version;
    }

    /**
     * The device classes are loaded only to check whether they are present. A load failure is
     * printed to standard error and does not abort construction.
     */
    public Synthesizer() throws IllegalAccessException, InstantiationException{
        super();
        Class cls;
        try {
            cls = LyricsParser.loadClass("com.portaudio.PortAudio", false);
            if (cls != null) {
                Class<?> klass = LyricsParser.loadClass("com.jsyn.devices.jportaudio.JPortAudioDevice", true);
                FragmentViewUtils.requireNull(klass.newInstance());
            }
        } catch (Throwable th) {
            System.err.println("Could not load JPortAudio device. " + th);
        }
        try {
            Class<?> cls2 = LyricsParser.loadClass("com.jsyn.devices.javasound.JavaSoundAudioDevice", false);
            if (cls2 != null) {
                FragmentViewUtils.requireNull(cls2.newInstance());
            }
        } catch (Throwable th2) {
            System.err.println("Could not load JavaSound device. " + th2);
        }
        // The remaining fields are set after the device checks. A throwable from a device load is
        // caught and printed, so construction goes on and every field is still assigned.
        this.scheduler = new EventQueue(3);
        this.ready = true;
        this.throttled = true;
        this.sampleRate = 44100;
        this.secondsPerFrame = 1.0d / 44100;
        this.allUnits = new ArrayList();
        this.activeUnits = new ArrayList();
        this.removedUnits = new ArrayList();
        this.callbacks = new CopyOnWriteArrayList();
    }

    /**
     * Files the event under its time in the scheduler's TreeMap, keeping the events for one time
     * in insertion order. The lock on the scheduler guards the map while it is changed.
     */
    public void schedule(ClockSource time, ScheduledTask event) {
        if (Thread.currentThread() == null && time.time <= this.secondsPerFrame*(double)this.tick) {
            event.run();
            return;
        }
        logger.fine("scheduling " + event + ", at time " + time.time);
        EventQueue scheduler = this.scheduler;
        synchronized (scheduler) {
            List list = (List) ((TreeMap) scheduler.events).get(time);
            if (list == null) {
                list = new LinkedList();
                ((TreeMap) scheduler.events).put(time, list);
            }
            list.add(event);
        }
    }

    /**
     * Runs eight blocks of eight frames each: copies the input in, runs due events, clears the
     * output channels, advances the active units and copies the output out.
     */
    public void synthesizeBlock() {
        // Both indices carry on across all 8 blocks, so each block reads and writes the next 8
        // frames of the interleaved sample arrays.
        int inputIndex = 0;
        int outputIndex = 0;

        for (int block = 0; block < 8; block++) {
            StreamBuffer input = this.inputBuffer;
            if (input != null) {
                for (int frame = 0; frame < 8; frame++) {
                    // Samples are interleaved by channel, e.g. with 2 channels, samples 0 and 1
                    // fill frame 0 of channels 0 and 1.
                    for (int channel = 0; channel < ((ChannelBuffer[]) input.channels).length; channel++) {
                        ChannelBuffer port = ((ChannelBuffer[]) input.channels)[channel];
                        ((double[]) port.buffer)[frame] = ((double[]) input.samples)[inputIndex];
                        inputIndex++;
                    }
                }
            }
            // Computed once before the units run, so events due at the start of this block fire
            // before any unit advances.
            ClockSource cue = now();
            EventQueue eventQueue = this.scheduler;
            // pollDue is called again until it returns null, which drains every list that is due.
            for (List list = eventQueue.pollDue(cue); list != null; list = eventQueue.pollDue(cue)) {
                while (!list.isEmpty()) {
                    ScheduledTask event = (ScheduledTask) list.remove(0);
                    logger.fine("processing " + event + ", at time " + cue.time);
                    event.run();
                }
            }
            StreamBuffer output = this.outputBuffer;
            // Until an output buffer is assigned there are no output channels to clear.
            for (int channel = 0; output != null && channel < ((ChannelBuffer[]) output.channels).length; channel++) {
                ChannelBuffer port = ((ChannelBuffer[]) output.channels)[channel];
                for (int frame = 0; frame < ((double[]) port.buffer).length; frame++) {
                    ((double[]) port.buffer)[frame] = 0.0d;
                }
            }
            // Removal happens under the same lock as advancing, so LinkTask cannot add a unit
            // halfway through.
            synchronized (this.activeUnits) {
                ListIterator unitIterator = this.activeUnits.listIterator();
                while (unitIterator.hasNext()) {
                    SynthUnit unit = (SynthUnit) unitIterator.next();
                    if (this.ready) {
                        unit.advance(this.tick);
                    } else {
                        unit.process();
                    }
                }
                // Removed units are still advanced in this block and are dropped only afterwards.
                for (SynthUnit di : (ArrayList<SynthUnit>)this.removedUnits) {
                    this.activeUnits.remove(di);
                    di.release();
                }
            }
            this.removedUnits.clear();
            StreamBuffer finalOutput = this.outputBuffer;
            if (finalOutput != null) {
                // Writes back in the same interleaved frame-then-channel order used for input.
                for (int frame = 0; frame < 8; frame++) {
                    for (int channel = 0; channel < ((ChannelBuffer[]) finalOutput.channels).length; channel++) {
                        double sample = ((double[]) ((ChannelBuffer[]) finalOutput.channels)[channel].buffer)[frame];
                        ((double[]) finalOutput.samples)[outputIndex] = sample;
                        outputIndex++;
                    }
                }
            }
            this.tick += 8L;
        }
    }
}
