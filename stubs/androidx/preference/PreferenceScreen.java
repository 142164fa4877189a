// Stands in for AndroidX's PreferenceScreen: the root group of a preference XML.
package androidx.preference;

public class PreferenceScreen extends PreferenceGroup {
}
