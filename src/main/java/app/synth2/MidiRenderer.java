/*
 * Accepts only the exact, case-sensitive string "audio/midi", and answers every decoder request
 * with a new SynthDecoder built on the stored context.
 */
package app.synth2;

import android.content.Context;

import audio.SoundProcessor;

/** The player's renderer for MIDI: it plays items of type audio/midi through a SynthDecoder. */
public final class MidiRenderer implements SoundProcessor {
    public final Context context;

    public MidiRenderer(Context context) {
        this.context = context;
    }

    @Override
    public boolean supports(String mimeType) {
        return "audio/midi".equals(mimeType);
    }

    @Override
    public SynthDecoder createDecoder() {
        return new SynthDecoder(context);
    }
}
