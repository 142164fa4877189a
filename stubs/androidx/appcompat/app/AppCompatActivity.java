// Stands in for AndroidX's AppCompatActivity: a FragmentActivity; the framework's own theme and
// action bar do the rest here.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
