// Stands in for AndroidX's ComponentActivity: a lifecycle owner with a view model store. Under the
// names the code calls them, provideFirst is getViewModelStore, provideSecond
// getDefaultViewModelCreationExtras (none here) and provideThird getDefaultViewModelProviderFactory.
// launchForResult is what its ActivityResultRegistry does with a permission request: it asks the
// framework, and onRequestPermissionsResult hands the outcome back as the result intent.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.o_2;
import androidx.lifecycle.y_2;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final y_2 lifecycle = new y_2(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final List<ActivityResultCallback<Intent>> pendingResults = new ArrayList<>();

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

    /** Asks for the permissions a RequestPermission intent names; the request code is onResult's index. */
    public void launchForResult(Intent intent, ActivityResultCallback<Intent> onResult) {
        this.pendingResults.add(onResult);
        requestPermissions(intent.getStringArrayExtra(ActivityResultContracts.EXTRA_PERMISSIONS), this.pendingResults.size() - 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        this.pendingResults.set(requestCode, null).onActivityResult(new Intent()
                .putExtra(ActivityResultContracts.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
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
