// Stands in for media3 session's CommandButton.copyWithIsEnabled over a custom layout: the buttons
// (command codes) kept are those whose command is available to the session or the player.
package session;

import java.util.ArrayList;
import java.util.List;

import media.CommandSet;

public final class LayoutResolver {
    public static List<Integer> resolve(List<Integer> layout, CommandSet sessionCommands, CommandSet playerCommands) {
        List<Integer> enabled = new ArrayList<>();
        for (Integer code : layout) {
            if (sessionCommands.contains(code) || playerCommands.contains(code)) {
                enabled.add(code);
            }
        }
        return enabled;
    }
}
