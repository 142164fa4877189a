// Stands in for AndroidX's FragmentActivity: its fragment manager follows the activity's state.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    /**
     * No fragments are saved or restored with the activity's state, unlike AndroidX's, so a
     * recreated activity starts with none.
     */
    private final FragmentManager fragments = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return this.fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.fragments.dispatch(FragmentManager.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.fragments.dispatch(FragmentManager.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.fragments.dispatch(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        this.fragments.dispatch(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.fragments.dispatch(FragmentManager.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        this.fragments.dispatch(0);
        super.onDestroy();
    }
}
