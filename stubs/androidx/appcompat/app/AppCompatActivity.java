// Stands in for AndroidX's AppCompatActivity: a FragmentActivity that its delegate
// (AppCompatDelegate) knows while it lives, whose creation applies the app's stored locales
// (app.profile.AppLocalesInitTask kind 3) and installs the theme's viewInflaterClass as its
// LayoutInflater's factory for TextView tags; the framework's own theme and action bar do the rest.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.profile.AppLocalesInitTask;
import app.view.ViewInflater;

import org.jalvaro.player.R;

public class AppCompatActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no viewInflaterClass in the theme, no factory is set here, where AppCompat falls
        // back to its own AppCompatViewInflater.
        String inflaterClass = getTheme().obtainStyledAttributes(new int[] {R.attr.viewInflaterClass}).getString(0);
        if (inflaterClass != null && getLayoutInflater().getFactory() == null) {
            try {
                ViewInflater inflater = (ViewInflater) getClassLoader().loadClass(inflaterClass).getConstructor().newInstance();
                getLayoutInflater().setFactory2(new LayoutInflater.Factory2() {
                    @Override
                    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                        return onCreateView(name, context, attrs);
                    }

                    @Override
                    public View onCreateView(String name, Context context, AttributeSet attrs) {
                        // Only TextView tags are swapped here; AppCompat swaps many more widget
                        // tags.
                        return name.equals("TextView") ? inflater.createTextView(context, attrs) : null;
                    }
                });
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        AppCompatDelegate.register(this);
        new AppLocalesInitTask(this, 3).run();
        super.onCreate(savedInstanceState);
    }
}
