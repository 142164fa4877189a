// Stands in for AndroidX's AppCompatActivity: a FragmentActivity that its delegate
// (AppCompatDelegate) knows while it lives, and whose creation applies the app's stored locales;
// the framework's own theme and action bar do the rest.
package androidx.appcompat.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppCompatDelegate.register(this);
        AppCompatDelegate.syncLocales(this);
        super.onCreate(savedInstanceState);
    }
}
