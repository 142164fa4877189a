// Stands in for AndroidX's ComponentActivity: a lifecycle owner with a view model store. Under the
// names the code calls them, provideFirst is getViewModelStore, provideSecond
// getDefaultViewModelCreationExtras (none here) and provideThird getDefaultViewModelProviderFactory.
// launchForResult is what its ActivityResultRegistry does with a permission request: it asks the
// framework, and onRequestPermissionsResult hands the outcome back as the result intent.
// registerForActivityResult is the StartIntentSenderForResult contract's: its launcher starts an
// IntentSender for a result, which goes to the ActivityResultCallback as an ActivityResult.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity implements LifecycleOwner {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private final List<ActivityResultCallback<Intent>> pendingResults = new ArrayList<>();
    private final List<ActivityResultCallback<? super ActivityResult>> resultCallbacks = new ArrayList<>();

    /** ActivityResultLauncher: launch starts the sender; its result goes to the callback. */
    public final class IntentSenderLauncher {
        private final int requestCode;

        IntentSenderLauncher(int requestCode) {
            this.requestCode = requestCode;
        }

        public void launch(IntentSender sender) throws IntentSender.SendIntentException {
            startIntentSenderForResult(sender, this.requestCode, null, 0, 0, 0);
        }
    }

    public final IntentSenderLauncher registerForActivityResult(ActivityResultCallback<? super ActivityResult> callback) {
        this.resultCallbacks.add(callback);
        // Codes here count up from 0x10000 in registration order; AndroidX's registry picks random
        // codes at or above 0x10000.
        return new IntentSenderLauncher(0x10000 + this.resultCallbacks.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode - 0x10000;
        if (index >= 0 && index < this.resultCallbacks.size()) {
            // Only the result code reaches the callback here; AndroidX's ActivityResult also
            // carries the data intent.
            this.resultCallbacks.get(index).onActivityResult(new ActivityResult(resultCode));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public LifecycleRegistry getLifecycle() {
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
        // A code with no pending callback throws here, whereas AndroidX passes permission results
        // it did not ask for on to the framework activity.
        this.pendingResults.set(requestCode, null).onActivityResult(new Intent()
                .putExtra(ActivityResultContracts.EXTRA_PERMISSIONS, permissions)
                .putExtra(ActivityResultContracts.EXTRA_PERMISSION_GRANT_RESULTS, grantResults));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycle.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.lifecycle.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.lifecycle.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onPause() {
        this.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        if (!isChangingConfigurations()) {
            this.viewModelStore.clear();
        }
        super.onDestroy();
    }
}
