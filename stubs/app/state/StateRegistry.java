// Stands in for AndroidX's SavedStateRegistry as LastPlayedManager reads and sets it: attached and
// restored flags, the state restored but not yet consumed, and the providers by key.
package app.state;

import android.os.Bundle;
import app.structures.StateMap;

public final class StateRegistry {
    public boolean attached;
    public boolean restored;
    public Bundle savedState;
    public final StateMap map = new StateMap();
}
