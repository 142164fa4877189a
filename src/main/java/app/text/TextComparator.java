/*
 * Calls toString on both items, so any objects compare by their text, and a null item throws
 * NullPointerException.
 */
package app.text;

import java.util.Comparator;

/**
 * Orders texts alphabetically, ignoring case.
 */
public final class TextComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return String.CASE_INSENSITIVE_ORDER.compare(obj.toString(), obj2.toString());
    }
}
