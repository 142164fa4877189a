// Stands in for media3's Player.Commands / SessionCommands: a set of command codes.
package media;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CommandSet {
    public final Set<Integer> codes;

    public CommandSet(Collection<Integer> codes) {
        this.codes = new LinkedHashSet<>(codes);
    }

    public boolean contains(int code) {
        return codes.contains(code);
    }
}
