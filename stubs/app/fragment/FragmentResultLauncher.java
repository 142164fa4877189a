// Stands in for the launcher AndroidX's Fragment.registerForActivityResult returns, under the name
// the code uses: launch hands the contract's intent to the activity, whose permission result comes
// back parsed by the contract to the callback.
package app.fragment;

import android.app.Activity;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;

import app.result.ResultLauncher;

public final class FragmentResultLauncher extends ResultLauncher {
    private final Fragment fragment;
    private final ActivityResultContract contract;
    private final ActivityResultCallback callback;

    public FragmentResultLauncher(Fragment fragment, ActivityResultContract contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void launch(Object input) {
        // The result code passed to parseResult is always RESULT_OK here, whereas AndroidX hands
        // the contract the result code the activity actually returned.
        this.fragment.requireActivity().launchForResult(this.contract.createIntent(this.fragment.requireContext(), input),
                result -> this.callback.onActivityResult(this.contract.parseResult(Activity.RESULT_OK, result)));
    }
}
