/*
 * A single static helper that picks ascending or descending order from one comparator and a flag.
 */
package app.core;

import java.util.Comparator;

public final class ProgressConfig {
    /**
     * The comparator as it is, or reversed when inverted (the descending sort orders).
     */
    public static Comparator nullable(Comparator comparator, boolean inverted) {
        return inverted ? comparator.reversed() : comparator;
    }
}
