/*
 * The slot is picked when run executes, not when the command is created, so the choice reflects
 * the voices at that moment. The voice then gets the frequency, amplitude and patch captured here.
 */
package app.midi;

import app.timing.ScheduledTask;

/** Starts a note on a voice from the allocator when the synthesizer reaches its time. */
public final class NoteOnCommand implements ScheduledTask {
    public final VoiceAllocator allocator;
    public final int id;
    public final Channel patch;
    public final double frequency;
    public final double amplitude;

    public NoteOnCommand(
            VoiceAllocator allocator, int id, Channel patch, double frequency, double amplitude) {
        this.allocator = allocator;
        this.id = id;
        this.patch = patch;
        this.frequency = frequency;
        this.amplitude = amplitude;
    }

    @Override
    public void run() {
        allocator.allocate(id).voice.noteOn(frequency, amplitude, patch);
    }
}
