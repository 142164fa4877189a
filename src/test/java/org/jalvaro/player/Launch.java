/*
 * Drives one launch of the app under Robolectric with native graphics and leaves a text dump and
 * an image of the final screen. start works in a fixed order: index the folder, bind the service,
 * build the activity, wait for the song list, apply search or voice, apply the toolbar item, then
 * apply the taps. Each step is followed by looper idling so the UI settles before the next one.
 * find picks each tap target by its visible text, and print writes the view tree. Both skip any
 * view that is not VISIBLE, together with its whole subtree.
 */
package org.jalvaro.player;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import app.player.ui.SearchFragment;
import app.player3.PlayerSettingsHolder;
import mediastore.MediaIndexProvider;

/**
 * The README's start command: plays the host's part. It fills the media index from the folder in
 * -Dmusic.dir, boots the app's main activity, lets the start-up work finish, prints the screen's
 * views and saves target/screenshot.png. With -Dsearch=text it first opens search from the toolbar
 * and types the text; with -Dvoice=text the text comes as the speech recogniser's best match; with
 * -Dmenu=id it first selects that main toolbar item (options, extras, player_sheet_action ...); with
 * -Dtap=a,b,... it then taps those texts or menu items in turn. Not a test (surefire skips it by its
 * name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        // Without -Dmusic.dir, System.getProperty returns null and new File throws
        // NullPointerException, so that property is required.
        Robolectric.setupContentProvider(MediaIndexProvider.class, "media").index(new File(System.getProperty("music.dir")));
        // The service binder is registered before the activity is built, so the activity's bind
        // call connects to this in-process service.
        JalvaroPlaybackService service = Robolectric.buildService(JalvaroPlaybackService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), JalvaroPlaybackService.class), service.onBind(null));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerSettingsHolder holder = (PlayerSettingsHolder) activity.settingsHolderLazy.getValue();
        // Waits until the song list is first published, up to 100 rounds of 50 ms (about five
        // seconds). After that it goes on whether or not the list has arrived.
        for (int i = 0; i < 100 && holder.songs.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String search = System.getProperty("search", ""), voice = System.getProperty("voice", "");
        // Voice takes precedence: when both properties are set, only the voice text is used.
        if (!search.isEmpty() || !voice.isEmpty()) {
            ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.search, 0);
            // Opening search adds the search fragment as the second fragment of the activity's
            // manager, at index 1.
            SearchFragment fragment = (SearchFragment) activity.getSupportFragmentManager().getFragments().get(1);
            if (voice.isEmpty()) {
                fragment.editText.setText(search);
            } else {
                fragment.startVoiceSearch();
                Bundle results = new Bundle();
                // The recogniser result carries a one-item list, so the given text is the only and
                // best match.
                results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Collections.singletonList(voice)));
                shadowOf(fragment.speechRecognizer).triggerOnResults(results);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        String menu = System.getProperty("menu", "");
        // The -Dmenu name is turned into a resource id at run time; a name with no matching id
        // resolves to 0.
        if (!menu.isEmpty()) {
            ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(
                    activity.getResources().getIdentifier(menu, "id", activity.getPackageName()), 0);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        // -Dtap=a,b,... taps, in turn, the shown text or menu item of each name (long:name holds it).
        for (String name : System.getProperty("tap", "").split(",")) {
            // Empty names are skipped. These come from an unset property (splitting an empty
            // string gives one empty name) or from doubled commas.
            if (name.isEmpty()) {
                continue;
            }
            String text = name.startsWith("long:") ? name.substring(5) : name;
            PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            MenuItem item = null;
            // Only a popup that is still showing is searched. When several items share the title,
            // the last one wins, because each match overwrites item.
            for (int i = 0; popup != null && shadowOf(popup).isShowing() && i < popup.getMenu().size(); i++) {
                item = text.contentEquals(popup.getMenu().getItem(i).getTitle()) ? popup.getMenu().getItem(i) : item;
            }
            if (item != null) {
                // The popup is dismissed first, so a later tap no longer finds it showing and does
                // not match its items again.
                popup.dismiss();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
            } else {
                // Climbs from the matched text view to the nearest clickable ancestor, because the
                // click handler may sit on a containing row rather than on the label.
                View view = find(root, text);
                while (view != null && !view.isClickable()) {
                    view = (View) view.getParent();
                }
                // performClick and performLongClick return false when no listener handled the
                // event, and that is reported as nothing to tap.
                if (name.startsWith("long:") ? !view.performLongClick() : !view.performClick()) {
                    throw new IllegalArgumentException("Nothing to tap: " + name);
                }
            }
            // Half a second of looper time after each tap lets posted work and animations finish
            // before the next lookup.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        print(root, "");
        // Measuring and laying out at a fixed 1080 by 1920 gives the saved image a known size that
        // matches the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw produce real pixels.
        root.draw(new android.graphics.Canvas(bitmap));
        // The path is relative, so the file goes under target in the working directory;
        // FileOutputStream throws if that folder is missing.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screenshot.png");
    }

    /**
     * Depth-first search in child order that returns the first visible TextView whose text equals
     * the given string exactly. A view that is invisible or gone hides its whole subtree. null
     * means nothing matched.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Prints one line per visible view: its simple class name, plus the quoted text for TextViews,
     * indented two spaces per level of depth.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
