/*
 * Produces eight frames per process call, each advancing the envelope, the phase and the low-pass
 * before writing the sample. noteOn picks the wave and rewires the ports to the channel's units;
 * noteOff only clears the gate, so sound continues until the release reaches 0. Phase and level
 * carry over between notes.
 */
package app.synth2;

import app.midi.Channel;
import app.ports.InputPort;
import app.ports.OutputPort;
import app.units.SynthModule;

/**
 * A voice looping one cycle of its channel's program sample at the note's frequency, bent by the
 * channel's pitch (octaves), smoothed by its brightness (a one-pole low-pass) and scaled by its
 * pressure; 5 ms attack, 50 ms release.
 */
public final class SampleVoice extends SynthModule {
    public final double[][] samples;
    public final InputPort pitch = new InputPort("Pitch");
    public final InputPort brightness = new InputPort(1, "Brightness", 1.0);
    public final InputPort pressure = new InputPort(1, "Pressure", 1.0);
    public final OutputPort output = new OutputPort();
    private double[] wave;
    private double frequency;
    private double amplitude;
    private boolean gate;
    private double level;
    private double phase;
    private double smoothed;

    public SampleVoice(Object samples) {
        this.samples = (double[][]) samples;
        addPort(pitch);
        addPort(brightness);
        addPort(pressure);
        addPort(output);
    }

    @Override
    public void noteOn(double frequency, double amplitude, Channel channel) {
        // Programs beyond the table wrap: with 20 waves, program 25 plays wave 5.
        wave = samples[channel.program % samples.length];
        this.frequency = frequency;
        this.amplitude = amplitude;
        gate = true;
        // The voice may have played for another channel: join this one's units.
        output.disconnectAll();
        pitch.disconnectAll();
        brightness.disconnectAll();
        pressure.disconnectAll();
        // Inputs sum all their links, so linking again without the disconnects above would add the
        // channel's signals twice.
        output.connect(0, channel.amplifier.signal, 0);
        channel.pitch.output.connect(0, pitch, 0);
        channel.brightness.output.connect(0, brightness, 0);
        channel.pressure.output.connect(0, pressure, 0);
    }

    @Override
    public void noteOff() {
        gate = false;
    }

    @Override
    public void process() {
        var out = output.values(0);
        var dt = synthesizer.secondsPerFrame;
        for (var i = 0; i < 8; i++) {
            // Attack and release are linear: at 48000 frames per second the level rises 1/240 per
            // frame, reaching 1 in 240 frames, and falls to 0 in 2400.
            level = gate ? Math.min(1.0, level + dt / 0.005) : Math.max(0.0, level - dt / 0.05);
            // pitch is in octaves, 1 doubling the rate; 440 Hz at pitch 0 advances the phase about
            // 0.0092 per frame at 48000 frames per second.
            phase += frequency * Math.pow(2.0, pitch.get(0, i)) * dt;
            phase -= Math.floor(phase);
            var x = phase * wave.length;
            var index = (int) x;
            var a = wave[index];
            var b = wave[(index + 1) % wave.length];
            // brightness 1 follows the interpolated sample exactly, 0.5 moves halfway toward it
            // each frame, and 0 holds the last value.
            smoothed += brightness.get(0, i) * (a + (b - a) * (x - index) - smoothed);
            out[i] = smoothed * amplitude * level * pressure.get(0, i);
        }
    }
}
