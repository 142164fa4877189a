// Stands in for AndroidX's PreferenceGroup: a preference holding others in order.
package androidx.preference;

import java.util.ArrayList;
import java.util.List;

import app.preference.PreferenceTreeManager;

public class PreferenceGroup extends Preference {
    public final List<Preference> children = new ArrayList<>();

    /** This group's item with key, searched through nested groups; null when there is none. */
    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        for (Preference child : this.children) {
            // A null key throws NullPointerException here once there is a child; AndroidX throws
            // IllegalArgumentException for any null key.
            if (key.toString().equals(child.key)) {
                return (T) child;
            }
            if (child instanceof PreferenceGroup) {
                Preference found = ((PreferenceGroup) child).findPreference(key);
                if (found != null) {
                    return (T) found;
                }
            }
        }
        return null;
    }

    @Override
    public void onAttachedToHierarchy(PreferenceTreeManager manager) {
        super.onAttachedToHierarchy(manager);
        for (Preference child : this.children) {
            child.onAttachedToHierarchy(manager);
        }
    }

    @Override
    public void onDetached() {
        super.onDetached();
        for (Preference child : this.children) {
            child.onDetached();
        }
    }
}
