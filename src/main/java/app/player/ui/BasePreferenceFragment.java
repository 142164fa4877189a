/*
 * Base for settings screens built on PreferenceHostFragment. It forces the preference theme, makes
 * this fragment a change listener on the root's SharedPreferences, and restyles the list with a
 * background, extra top padding, insets and no dividers. inflatePreferences turns an XML resource
 * into a preference tree through the shared PreferenceTreeManager. It can narrow that tree to a
 * nested screen by key, then swaps the result in as the manager's root. It must run once
 * preferenceManager exists, after super.onCreate. Subclasses react to preference edits by
 * overriding onSharedPreferenceChanged.
 */
package app.player.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import app.lyrics.FragmentViewUtils;
import app.preference.PreferenceHostFragment;
import app.preference.PreferenceTreeManager;
import app.preference.PreferenceXmlInflater;
import app.theme.ColorResolver;
import app.util.UiUtils;

import org.jalvaro.player.R;

public abstract class BasePreferenceFragment extends PreferenceHostFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public final void applyTheme() {
        // Passing true lets R.style.PreferenceTheme override any attributes the context theme
        // already defines.
        requireContext().getTheme().applyStyle(R.style.PreferenceTheme, true);
        themeApplied = true;
    }

    @Override
    public final void registerPrefListener() {
        // Registration follows the superclass setup, and unregistration below comes before its
        // teardown, so this listener lives inside the parent's listening window. A root without
        // SharedPreferences is skipped in both.
        super.registerPrefListener();
        SharedPreferences sp = preferenceManager.root.getSharedPreferences();
        if (sp != null) {
            sp.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void unregisterPrefListener() {
        SharedPreferences sp = preferenceManager.root.getSharedPreferences();
        if (sp != null) {
            sp.unregisterOnSharedPreferenceChangeListener(this);
        }
        super.unregisterPrefListener();
    }

    /**
     * Empty default; subclasses override it to react to changed keys.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public final void styleList(View v, Bundle savedInstanceState) {
        super.styleList(v, savedInstanceState);
        v.setBackgroundColor(ColorResolver.getColor(v, android.R.attr.colorBackground));
        RecyclerView list = v.findViewById(R.id.recycler_view);
        // 12dp in pixels, truncated: at density 2.625 this is 31.5, giving 31. It is added to
        // whatever top padding the list already has.
        int topSpacing = (int) (12 * list.getContext().getResources().getDisplayMetrics().density);
        list.setPadding(list.getPaddingLeft(), list.getPaddingTop() + topSpacing, list.getPaddingRight(),
                list.getPaddingBottom());
        UiUtils.applyInsets(list, false, null, 7);
    }

    @Override
    public final void ignoreDivider(Drawable d) {
        super.ignoreDivider(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public final void ignoreDividerHeight(int height) {
        super.ignoreDividerHeight(0);
    }

    public final void inflatePreferences(String rootKey, int resId) {
        PreferenceTreeManager preferenceManager = this.preferenceManager;
        if (preferenceManager != null) {
            Context themedContext = requireContext();
            // The inflating flag stays set while the tree is built and attached, and is cleared
            // only after the editor is applied.
            preferenceManager.inflating = true;
            PreferenceXmlInflater inflater = new PreferenceXmlInflater(themedContext, preferenceManager);
            XmlResourceParser parser = themedContext.getResources().getXml(resId);
            Preference preferencesElement;
            try {
                preferencesElement = inflater.inflate(parser);
            } finally {
                // The parser is closed even when inflate throws.
                parser.close();
            }
            Preference rootObj = preferencesElement;
            // A root element that is not a PreferenceScreen fails here with ClassCastException.
            PreferenceScreen preferenceScreen = (PreferenceScreen) rootObj;
            rootObj.onAttachedToHierarchy(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.editor;
            if (editor != null) {
                editor.apply();
            }

            PreferenceScreen targetRoot = preferenceScreen;
            preferenceManager.inflating = false;
            if (rootKey != null) {
                Preference preference = targetRoot.findPreference(rootKey);
                // instanceof is also false for null, so an absent key and a key naming any other
                // preference type both throw.
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(
                            FragmentViewUtils.concat3("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }

                targetRoot = (PreferenceScreen) preference;
            }

            PreferenceScreen newRoot = targetRoot;
            PreferenceTreeManager currentManager = this.preferenceManager;
            PreferenceGroup oldRoot = currentManager.root;
            // Setting the same root again does nothing. A different old root is detached before it
            // is replaced.
            if (newRoot != oldRoot) {
                if (oldRoot != null) {
                    oldRoot.onDetached();
                }

                currentManager.root = newRoot;
                if (newRoot != null) {
                    havePrefs = true;
                    // Message 1 is posted only after init and only when none is pending, so
                    // several root changes made before it is handled collapse into one.
                    if (initDone && !handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }

                }
            }

            return;
        } else {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
    }

}
