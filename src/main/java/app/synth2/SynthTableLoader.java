/*
 * Collects the table's lines in order from the raw resource, decoded as UTF-8, dropping empty and
 * whitespace-only lines so that every line SynthTable receives becomes a program.
 */
package app.synth2;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.content.Context;

import org.jalvaro.player.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Reads the sample table (res/raw/synth_table.txt, written by tools/synth_table.py). */
public final class SynthTableLoader {
    public static List<String> load(Context context) throws IOException {
        var lines = new ArrayList<String>();
        var stream = context.getResources().openRawResource(R.raw.synth_table);
        // try-with-resources closes the reader, and the stream with it, even when readLine throws;
        // the IOException still reaches the caller.
        try (var reader = new BufferedReader(new InputStreamReader(stream, UTF_8))) {
            for (var line = reader.readLine(); line != null; line = reader.readLine()) {
                if (!line.isBlank()) {
                    lines.add(line);
                }
            }
        }
        return lines;
    }
}
