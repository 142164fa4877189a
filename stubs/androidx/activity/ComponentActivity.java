// Stands in for AndroidX's ComponentActivity: a lifecycle owner with a view model store. Under the
// names the code calls them, provideFirst is getViewModelStore, provideSecond
// getDefaultViewModelCreationExtras (none here) and provideThird getDefaultViewModelProviderFactory.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.o_2;
import androidx.lifecycle.y_2;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final y_2 lifecycle = new y_2(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();

    @Override
    public y_2 getLifecycle() {
        return this.lifecycle;
    }

    public ViewModelStore provideFirst() {
        return this.viewModelStore;
    }

    public Object provideSecond() {
        return null;
    }

    public ViewModelProvider.Factory provideThird() {
        return new ViewModelProvider.AndroidViewModelFactory(getApplication());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycle.h(o_2.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycle.h(o_2.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycle.h(o_2.RESUMED);
    }

    @Override
    protected void onPause() {
        this.lifecycle.h(o_2.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycle.h(o_2.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycle.h(o_2.DESTROYED);
        if (!isChangingConfigurations()) {
            this.viewModelStore.clear();
        }
        super.onDestroy();
    }
}
