// Stands in for AndroidX's PreferenceInflater under the name the code uses: reads a preference XML
// (PreferenceScreen, PreferenceCategory, Preference, ListPreference, SwitchPreferenceCompat with
// android:key, title, summary, entries, entryValues, defaultValue) into preference objects.
package app.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;

import java.util.ArrayDeque;
import java.util.Deque;

public class PreferenceXmlInflater {
    private static final String NS = "http://schemas.android.com/apk/res/android";
    private final Context context;

    /**
     * The manager argument is ignored here, unlike AndroidX's inflater, which keeps it for the
     * preferences it builds.
     */
    public PreferenceXmlInflater(Context context, PreferenceTreeManager manager) {
        this.context = context;
    }

    /** The root element's preference, its children added in document order. */
    public Preference inflate(XmlResourceParser parser) {
        Deque<PreferenceGroup> groups = new ArrayDeque<>();
        Preference root = null;
        try {
            for (int event = parser.next(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlResourceParser.END_TAG
                        && (parser.getName().equals("PreferenceScreen") || parser.getName().equals("PreferenceCategory"))) {
                    groups.pop();
                }
                if (event != XmlResourceParser.START_TAG) {
                    continue;
                }
                Preference p = create(parser);
                if (root == null) {
                    root = p;
                } else {
                    groups.peek().children.add(p);
                }
                if (p instanceof PreferenceGroup) {
                    groups.push((PreferenceGroup) p);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Preference XML: " + e.getMessage(), e);
        }
        return root;
    }

    private Preference create(XmlResourceParser parser) {
        Preference p;
        switch (parser.getName()) {
            case "PreferenceScreen" -> p = new PreferenceScreen();
            case "PreferenceCategory" -> p = new PreferenceGroup();
            case "ListPreference" -> {
                ListPreference list = new ListPreference(this.context);
                list.entries = this.context.getResources().getTextArray(parser.getAttributeResourceValue(NS, "entries", 0));
                list.entryValues = this.context.getResources().getTextArray(parser.getAttributeResourceValue(NS, "entryValues", 0));
                p = list;
            }
            case "SwitchPreferenceCompat" -> p = new SwitchPreference();
            case "Preference" -> p = new Preference();
            // Only these five tags are known; AndroidX instead builds whatever Preference class a
            // tag names, with or without its package.
            default -> throw new IllegalArgumentException("Unknown preference " + parser.getName());
        }
        // Only android: attributes are read here, while AndroidX preferences also take key, title,
        // summary and the rest under the app: namespace.
        p.key = parser.getAttributeValue(NS, "key");
        p.title = text(parser, "title");
        CharSequence summary = text(parser, "summary");
        if (summary != null) {
            p.setSummary(summary);
        }
        String defaultValue = parser.getAttributeValue(NS, "defaultValue");
        if (defaultValue != null) {
            // A default value stays a string except on a switch, which parses it as a boolean;
            // AndroidX lets each preference type read it through onGetDefaultValue.
            p.defaultValue = p instanceof SwitchPreference ? (Object) Boolean.parseBoolean(defaultValue) : defaultValue;
        }
        return p;
    }

    private CharSequence text(XmlResourceParser parser, String name) {
        int id = parser.getAttributeResourceValue(NS, name, 0);
        return id != 0 ? this.context.getText(id) : parser.getAttributeValue(NS, name);
    }
}
