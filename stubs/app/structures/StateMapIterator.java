// Stands in for SafeIterableMap's iterator: it runs over a copy of the entries, so a provider
// registered or removed meanwhile does not break it.
package app.structures;

import java.util.ArrayList;
import java.util.Iterator;

public final class StateMapIterator implements Iterator {
    private final Iterator entries;

    public StateMapIterator(StateMap map) {
        // A snapshot, unlike SafeIterableMap: later additions are not seen and removed entries
        // still come up.
        this.entries = new ArrayList(map.entries.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public Object next() {
        return this.entries.next();
    }
}
