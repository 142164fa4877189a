// Stands in for AndroidX's ViewModelStore: the view models of one owner, by key, cleared with it.
package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

public class ViewModelStore {
    final Map<String, ViewModel> map = new LinkedHashMap<>();

    public void clear() {
        for (ViewModel viewModel : this.map.values()) {
            viewModel.onCleared();
        }
        this.map.clear();
    }
}
