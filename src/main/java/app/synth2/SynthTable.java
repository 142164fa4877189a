/*
 * Parses each line into a program name and its wave, stored at the line's index so programNames[i]
 * names samples[i].
 */
package app.synth2;

import java.util.List;

/**
 * The programs the voices play: per line of the table file a name and one cycle of its wave.
 * Loaded once (instance, under lock).
 */
public final class SynthTable {
    public static final Object lock = new Object();
    public static SynthTable instance;

    public final String[] programNames;
    public final double[][] samples;

    public SynthTable(List<String> lines) {
        programNames = new String[lines.size()];
        samples = new double[lines.size()][];
        for (var i = 0; i < lines.size(); i++) {
            // trim drops leading spaces so the name is fields[0]: "pad 0 1 0 -1" gives name pad
            // and a four-sample wave; a non-numeric value throws NumberFormatException.
            var fields = lines.get(i).trim().split("\\s+");
            programNames[i] = fields[0];
            samples[i] = new double[fields.length - 1];
            for (var j = 1; j < fields.length; j++) {
                samples[i][j - 1] = Double.parseDouble(fields[j]);
            }
        }
    }
}
