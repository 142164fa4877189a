// Stands in for AndroidX's SavedStateRegistry.SavedStateProvider: toBundle is its saveState.
package app.state;

import android.os.Bundle;

public interface StateValue {
    Bundle toBundle();
}
