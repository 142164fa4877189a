/*
 * onCreate wires the parts in a fixed order: views and handler first, then the insets, splash and
 * delete-result listeners, then the view models, and finally the first screen and the library
 * load. showFragment pushes each screen onto both the fragment manager and navController, and
 * onBackPressed pops both together so they stay in step. deleteSong either deletes a media row
 * directly or stores pendingDeleteAction and launches a system request through deleteRequest. Menu
 * items go either to search or to a newly built menu callback chain.
 */
package org.jalvaro.player;

import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Choreographer;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.media3.common.MediaItem;
import androidx.media3.session.MediaController;
import org.jalvaro.player.ui.components.PlayerBottomSheet;
import org.jalvaro.player.ui.fragments.ViewPagerFragment;

import app.player.widget.CollapseSheetTask;
import app.player.ui.SearchFragment;
import app.player3.PlaybackViewModel;
import app.player3.PlayerSettingsHolder;
import app.profile.CallbackAdapter;
import app.profile.FrameDispatcher;
import app.support.LogDirectorySetup;
import app.support.MediaActionTask;
import app.support.PlayerInsetsListener;
import app.support.SheetVisibilityBehavior;
import app.support.StorageSetupCoroutine;
import handlers.ToolbarMenuHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import widget.ToolbarMenuClickListener;

/**
 * The app's one activity: the main screen and the screens opened over it, with the player sheet
 * below them. It loads the library into the shared PlayerSettingsHolder and connects the playback
 * view model's controller to the playback service.
 */
public class MainActivity extends AppCompatActivity {
    public static int initMarker;
    public static int navigationMode;

    /**
     * Set only by reportFullyDrawn and never cleared in this class.
     */
    public boolean fullyDrawn;
    public Handler uiHandler;
    /**
     * Lazy, so PlayerSettingsHolder is resolved on first access rather than in onCreate.
     */
    public Lazy settingsHolderLazy;
    public PlayerBottomSheet playerBottomSheet;
    /**
     * Assigned by deleteSong just before deleteRequest is launched, so it is in place when the
     * result arrives.
     */
    public Function0 pendingDeleteAction;
    public PlaybackViewModel playbackViewModel;
    /**
     * Kept in step with the fragment back stack: showFragment navigates it and onBackPressed pops
     * it together with the fragment manager.
     */
    public final NavController navController = new NavController();
    public IntentSenderLauncher deleteRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created before anything below might post to it.
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.playerBottomSheet = findViewById(R.id.player_layout);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.fragment_container), new PlayerInsetsListener(this));
        // The splash stays until the library is loaded and the activity reports itself fully drawn.
        SplashScreen.installSplashScreen(this).setKeepOnScreenCondition(new PlayerInsetsListener(this));
        this.deleteRequest = registerForActivityResult(new PlayerInsetsListener(this));
        // Both view models below are resolved through this one provider.
        ViewModelProvider viewModels = new ViewModelProvider(provideFirst(), provideThird());
        this.settingsHolderLazy = LazyKt.lazy(() -> viewModels.get(PlayerSettingsHolder.class));
        this.playbackViewModel = viewModels.get(PlaybackViewModel.class);
        // The view model observes the activity lifecycle, and addCallback attaches the player
        // sheet under that same lifecycle.
        getLifecycle().addObserver(this.playbackViewModel);
        this.playbackViewModel.addCallback(getLifecycle(), this.playerBottomSheet);
        // Registered before showFragment below, so the first navigation already passes through
        // SheetVisibilityBehavior.
        this.navController.addOnDestinationChangedListener(new SheetVisibilityBehavior(this));
        // The main screen is the first fragment added; otherToolbarItemSelected reads it as
        // fragment 0, and onBackPressed never pops the last back stack entry.
        showFragment(new ViewPagerFragment(), null);
        // Starts the load on an IO thread; onCreate returns without waiting for it.
        loadLibrary();
        // Posted after all the set-up above, so it runs on the next frame instead of during
        // onCreate.
        Choreographer.getInstance().postFrameCallback(new FrameDispatcher(1, this));
    }

    /** Reads the library from the media index into the settings holder. */
    public void loadLibrary() {
        // Each call builds a new IO-dispatcher scope and launches StorageSetupCoroutine in it, and
        // the Job is not kept, so repeated calls run independently.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new StorageSetupCoroutine(this, null, null));
    }

    /**
     * A song's delete action: its row leaves the media index and the lists are read again. Without
     * write permission (Android 11 on) the system asks the user first; on RESULT_OK the pending
     * action reads the lists again (PlayerInsetsListener.h).
     */
    public void deleteSong(MediaItem song) {
        try {
            // The id comes from Helpers.loadLibrary; for example, id 42 appends /42 to the
            // external audio collection URI. A non-numeric id throws NumberFormatException, which
            // is caught below.
            android.net.Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"),
                    Long.parseLong(song.mediaId));
            // The permission check runs only on Android 11 (R) and later, while older versions go
            // straight to the direct delete. Outside a binder call, Binder reports this process's
            // own pid and uid.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(),
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                // The task's result is itself invoked, giving a Pair whose first element is the
                // IntentSender for the system request.
                kotlin.Pair request = (kotlin.Pair) ((Function0) new MediaActionTask(this, 3, uri).invoke()).invoke();
                // Stored before launch, so the result callback finds it ready.
                this.pendingDeleteAction = () -> {
                    loadLibrary();
                    return Unit.INSTANCE;
                };
                this.deleteRequest.launch((IntentSender) request.getFirst());
            } else if ((Boolean) new MediaActionTask(this, 2, song).invoke()) {
                loadLibrary();
            }
        } catch (NumberFormatException | IntentSender.SendIntentException e) {
            // A bad id and a failing IntentSender both end here with a long toast, and nothing is
            // reloaded.
            Toast.makeText(this, getString(R.string.delete_failed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void reportFullyDrawn() {
        // Set before the super call, so the flag is already true when the framework records the
        // report.
        this.fullyDrawn = true;
        super.reportFullyDrawn();
    }

    /** The start-up work left until the first frame is drawn. */
    public static void runDeferredTask(MainActivity activity) {
        // Like loadLibrary, this launches in a new IO scope without keeping the Job; it is static
        // and takes the activity as an argument.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LogDirectorySetup(activity, null));
    }

    /** The playback view model's controller once it is connected to the service, else null. */
    public MediaController playbackController() {
        // Returns null until the controller connects, so callers must check, as
        // PlayerBottomSheet's click handlers do.
        return this.playbackViewModel.getConnectedController();
    }

    /** Shows fragment over the current screen; back goes to the screen below. */
    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().add(R.id.fragment_container, fragment, true);
        // The fragment itself is cast to NavDestination, so every fragment shown here must be one,
        // or a ClassCastException is thrown.
        this.navController.navigate((NavDestination) fragment);
    }

    /** The toolbar items the main screen's own listener leaves. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selection opens a new SearchFragment, stacking another screen each time.
        if (item.getItemId() == R.id.search) {
            showFragment(new SearchFragment(), null);
            return true;
        }
        // These three items are not handled here; they go through the other toolbar's chain.
        if (item.getItemId() == R.id.options || item.getItemId() == R.id.player_sheet_action
                || item.getItemId() == R.id.extras) {
            return otherToolbarItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The other toolbar's items (options, player sheet action, extras): its menu view's callback
     * (profile.CallbackAdapter kind 20), whose toolbar listener is a ToolbarMenuHandler of the main
     * screen anchored at the main toolbar.
     */
    private boolean otherToolbarItemSelected(MenuItem item) {
        // Fragment 0 is the first one added, the ViewPagerFragment from onCreate.
        ToolbarMenuHandler handler = new ToolbarMenuHandler(getSupportFragmentManager().getFragments().get(0),
                findViewById(R.id.toolbar));
        // A new listener chain is built for each selection and gets the item with a null menu; its
        // boolean result is returned as this method's answer.
        return new CallbackAdapter(20, new ActionMenuView(new ToolbarMenuClickListener(new Toolbar(handler))))
                .onItemSelected(null, item);
    }

    /** Runs action once the player sheet is laid out. */
    public void runWithSheet(Runnable action) {
        this.playerBottomSheet.post(action);
    }

    @Override
    public void onBackPressed() {
        // State 3 is STATE_EXPANDED, so back first collapses an expanded sheet, then pops screens,
        // and only on the last screen leaves the activity.
        if (this.playerBottomSheet.behavior.getState() == 3) {
            new CollapseSheetTask(this.playerBottomSheet).invoke();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // Both stacks pop together so navController keeps matching the fragment back stack;
            // the count check keeps the main screen from being popped.
            getSupportFragmentManager().popBackStack();
            this.navController.popBackStack();
        } else {
            super.onBackPressed();
        }
    }
}
