// Stands in for AndroidX's PreferenceFragmentCompat under the name the code uses: on create it
// applies the theme, makes the manager and asks onCreatePreferences for the screen; its view is a
// list (id recycler_view) with a row per preference (title, summary, a check box for switches)
// that a click hands to the preference; rows are bound when the screen is set (message 1) and
// again when a preference changes. Its shared preferences are listened to while started.
package app.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jalvaro.player.R;

public abstract class PreferenceHostFragment extends Fragment {
    public PreferenceTreeManager preferenceManager;
    public boolean themeApplied;
    public boolean havePrefs;
    public boolean initDone;
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        // Any message binds the rows here; AndroidX's handler binds only on its bind message, 1,
        // and ignores others.
        bindPreferences();
        return true;
    });
    private RecyclerView list;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    public void applyTheme() {
        this.themeApplied = true;
    }

    public void registerPrefListener() {
    }

    public void unregisterPrefListener() {
    }

    public void styleList(View v, Bundle savedInstanceState) {
    }

    public void ignoreDivider(Drawable d) {
    }

    public void ignoreDividerHeight(int height) {
    }

    public PreferenceScreen getPreferenceScreen() {
        return this.preferenceManager.getPreferenceScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme();
        this.preferenceManager = new PreferenceTreeManager(requireContext());
        this.preferenceManager.onChanged = this::bindPreferences;
        Bundle args = getArguments();
        onCreatePreferences(savedInstanceState, args != null ? args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT") : null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.preference_list, container, false);
        this.list = v.findViewById(R.id.recycler_view);
        // Both calls do nothing here, so no divider is drawn; in AndroidX setDivider and
        // setDividerHeight set the divider drawn between rows.
        ignoreDivider(null);
        ignoreDividerHeight(-1);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        styleList(view, savedInstanceState);
        if (this.havePrefs) {
            bindPreferences();
        }
        this.initDone = true;
    }

    @Override
    public void onStart() {
        registerPrefListener();
    }

    @Override
    public void onStop() {
        unregisterPrefListener();
    }

    @Override
    public void onDestroyView() {
        this.list = null;
    }

    private void bindPreferences() {
        if (this.list == null || this.preferenceManager.root == null) {
            return;
        }
        List<Preference> items = new ArrayList<>();
        flatten(this.preferenceManager.root, items);
        // A new adapter replaces the old one on every bind, a preference change included, and
        // hidden preferences are listed too; AndroidX updates only the changed row and lists only
        // visible preferences.
        this.list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(row(parent.getContext())) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Preference p = items.get(position);
                ViewGroup row = (ViewGroup) holder.itemView;
                ((TextView) row.getChildAt(0)).setText(p.getTitle());
                ((TextView) row.getChildAt(1)).setText(p.getSummary());
                // A summary that is empty but not null still shows its view here; AndroidX hides
                // it whenever the text is empty.
                row.getChildAt(1).setVisibility(p.getSummary() == null ? View.GONE : View.VISIBLE);
                row.getChildAt(2).setVisibility(p instanceof SwitchPreference ? View.VISIBLE : View.GONE);
                if (p instanceof SwitchPreference) {
                    ((CheckBox) row.getChildAt(2)).setChecked(((SwitchPreference) p).isChecked());
                }
                row.setOnClickListener(view -> p.performClick());
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    private static void flatten(PreferenceGroup group, List<Preference> out) {
        for (Preference child : group.children) {
            out.add(child);
            if (child instanceof PreferenceGroup) {
                flatten((PreferenceGroup) child, out);
            }
        }
    }

    private static View row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        row.addView(new TextView(context));
        row.addView(new TextView(context));
        CheckBox box = new CheckBox(context);
        box.setClickable(false);
        row.addView(box);
        return row;
    }
}
