/*
 * Serves many unrelated callback roles from one class, which the int kind and an untyped target
 * object select. Each interface method casts target to the type its role needs, such as a
 * Messenger, a MediaBrowserService.Result, a ProfileInstallReceiver, an ItemAdapter, a
 * PlayerBottomSheet, a playback service, a menu view or popup, a coroutine Job or a
 * CascadingPopup. A method called on an instance built for another role throws ClassCastException,
 * or NullPointerException when target is null. Besides the constructor, only onItemSelected and
 * onMenuModeChange look at kind; every other method relies on the type of target alone.
 */
package app.profile;

import actions.SheetAction;

import app.dispatch.EventAdapter;
import app.dispatch.RunnableDispatcher;

import app.lyrics.FragmentViewUtils;

import bitmaps.ArtworkLoader;

import kotlin.jvm.internal.Intrinsics;

import content.ContextHelper;

import extras.ExtrasFragment;

import fetch.FetchListener;
import fetch.FetchRequest;
import fetch.FetchSession;

import app.player.ui.BaseFragment;
import fragment.DialogHost;
import fragment.HostController;
import fragment.MenuProviderEntry;

import futures.BaseFuture;
import futures.CancellationFuture;
import futures.Completer;
import futures.CompleterFuture;

import handlers.ToolbarMenuHandler;

import imaging.DataSpecs;
import imaging.Image;
import imaging.ImageLoaders;
import imaging.LoaderHandle;
import imaging.RealImageLoader;

import kotlinx.coroutines.Job;

import list.ItemAdapter;
import list.ListUpdateListener;

import loading.FetchDispatcher;

import media.TrackMetadata;

import menu.CascadingPopup;
import menu.MenuCallback;
import menu.MenuItemModel;
import menu.MenuModel;
import menu.OpenSubMenuRunnable;
import menu.PresenterCallback;
import menu.ShowingMenu;
import menu.SubMenuModel;

import options.OptionsFragment;

import playback.PlaybackCallback;

import popup.PopupMenuHolder;

import progress.ProgressConfig;

import request.ImageDisposable;
import request.ImageRequest;
import request.RequestBuilder;
import request.RequestDefaults;

import text.TextViewHelper;


import widget.MenuItemClickListener;
import widget.MenuItemHoverListener;
import widget.OverflowPresenter;
import widget.PopupItemClickListener;
import widget.ToolbarItemClickListener;
import widget.ToolbarMenuClickListener;
import widget.ViewCallback;

import android.media.browse.MediaBrowser;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.service.media.MediaBrowserService;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Preconditions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;
import org.jalvaro.player.logic.services.JalvaroPlaybackService;
import org.jalvaro.player.ui.components.PlayerBottomSheet;
import org.jalvaro.player.ui.fragments.ViewPagerFragment;

public class CallbackAdapter implements ResultCallback, MenuCallback, ListUpdateListener, Observer, MenuItemHoverListener, PlaybackCallback, PresenterCallback, ViewCallback, ArtworkLoader, FetchListener, ImageDisposable {
    /**
     * Role selector. The constructors use 7, 8, 9 and 26, and onItemSelected and onMenuModeChange
     * treat 20 as the toolbar action-menu role.
     */
    public final int kind;
    /**
     * Untyped and mutable; every callback casts it to the type its role needs.
     */
    public Object target;

    /**
     * Kind 26 gets an eight-slot double array and kind 7 leaves target null. Every other kind gets
     * a new ProgressConfig, which is the only case where getProgressConfig works.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 26 -> target = new double[8];
            case 7 -> {}
            default -> target = new ProgressConfig();
        }
    }

    // Constructor with target object
    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CallbackAdapter(TextView textView) {
        this.kind = 9;
        // Fails with a NullPointerException carrying the message before any helper is built, so
        // target is never a wrapper around null.
        Preconditions.checkNotNull(textView, "textView cannot be null");
        this.target = new TextViewHelper(textView);
    }

    public CallbackAdapter(EditText editText) {
        this.kind = 8;
        Preconditions.checkNotNull(editText, "editText cannot be null");
        // Same null check as the TextView constructor, but this one uses kind 8 and wraps the
        // field in an EventAdapter.
        this.target = new EventAdapter(editText);
    }

    /**
     * Throws ClassCastException unless target is a ProgressConfig, for example on an instance
     * built with kind 26.
     */
    public ProgressConfig getProgressConfig() {
        return (ProgressConfig) target;
    }

    /**
     * Packs the media id, both option bundles and the item list into one bundle and sends it as
     * message 3. putParcelableArrayList needs an ArrayList, so any other List is copied first. A
     * null list leaves the item key out of the bundle.
     */
    public void sendChildrenChanged(String mediaId, List items, Bundle options, Bundle notifyOptions) throws RemoteException {
        Bundle data = new Bundle();
        data.putString("data_media_item_id", mediaId);
        data.putBundle("data_options", options);
        data.putBundle("data_notify_children_changed_options", notifyOptions);
        if (items != null) {
            data.putParcelableArrayList("data_media_item_list",
                    items instanceof ArrayList ? (ArrayList) items : new ArrayList<>(items));
        }
        sendMessage(3, data);
    }

    public void sendMessage(int what, Bundle data) throws RemoteException {
        Message message = Message.obtain();
        message.what = what;
        // Every message sent through this method carries arg1 = 2, whatever its what value.
        message.arg1 = 2;
        message.setData(data);
        ((Messenger) target).send(message);
    }

    // Unparcels media items and delivers them to the pending browser result.
    public void sendResult(Object result) {
        // Three cases. A List of Parcels becomes a list of MediaItems, a single Parcel becomes one
        // MediaItem, and anything else, null included, sends a null result.
        boolean isList = result instanceof List;
        ArrayList items = null;
        MediaBrowserService.Result browserResult = (MediaBrowserService.Result) this.target;
        if (isList) {
            List parcels = (List) result;
            if (parcels != null) {
                items = new ArrayList<>(parcels.size());
                for (Parcel parcel : (List<Parcel>) parcels) {
                    // A Parcel that was just written sits at its end, so it is rewound before the
                    // item is read back.
                    parcel.setDataPosition(0);
                    items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
                    // Each parcel is recycled right after it is read, so callers must not touch
                    // the parcels they passed in.
                    parcel.recycle();
                }
            }
            browserResult.sendResult(items);
        } else if (result instanceof Parcel) {
            Parcel parcel = (Parcel) result;
            parcel.setDataPosition(0);
            browserResult.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel));
            parcel.recycle();
        } else {
            browserResult.sendResult(null);
        }
    }

    @Override
    public void onResult(int resultCode, Serializable resultData) {
        // Turns the code into a constant name for logging; codes not listed, such as 9, map to an
        // empty string.
        String resultName = switch (resultCode) {
            case 1 -> "RESULT_INSTALL_SUCCESS";
            case 2 -> "RESULT_ALREADY_INSTALLED";
            case 3 -> "RESULT_UNSUPPORTED_ART_VERSION";
            case 4 -> "RESULT_NOT_WRITABLE";
            case 5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
            case 7 -> "RESULT_IO_EXCEPTION";
            case 8 -> "RESULT_PARSE_EXCEPTION";
            case 10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            case 11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS";
            default -> "";
        };
        // Only the failure codes 6, 7 and 8 are logged, and for those resultData is cast to
        // Throwable, so it must be a Throwable or null.
        if (resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8) {
            Log.e("ProfileInstaller", resultName, (Throwable) resultData);
        }
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    @Override
    public long getCurrentPosition() {
        // Always reports position 0.
        return 0L;
    }

    /**
     * The four list callbacks forward their ranges to the ItemAdapter in target. An insert is sent
     * with a null payload.
     */
    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        ((ItemAdapter) target).observable.notifyRange(positionStart, itemCount, null);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        ((ItemAdapter) target).observable.notifyRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        ((ItemAdapter) target).handleRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition) {
        ((ItemAdapter) target).handleRangeMoved(fromPosition, toPosition);
    }

    @Override
    public void setArtwork(Image artwork) {
        PlayerBottomSheet sheet = (PlayerBottomSheet) target;
        // Unlike setFallbackArtwork, this passes artwork to the drawable conversion without a null
        // check.
        sheet.artworkView.setImageDrawable(DataSpecs.toDrawable(artwork, sheet.getContext().getResources()));
    }

    @Override
    public void setFallbackArtwork(Image artwork) {
        PlayerBottomSheet sheet = (PlayerBottomSheet) target;
        // A null artwork clears the view instead of converting anything.
        sheet.artworkView.setImageDrawable(artwork != null ? DataSpecs.toDrawable(artwork, sheet.getContext().getResources()) : null);
    }

    @Override
    public void onLoadStart(Image placeholder) {}

    @Override
    public ListenableFuture decodeBitmap(byte[] data) {
        // This adapter cannot decode raw bytes; the call always throws.
        throw new UnsupportedOperationException("decodeBitmap() not supported");
    }

    @Override
    public ListenableFuture loadCoverArt(Uri uri) {
        // Links a Completer to the CompleterFuture it returns, builds an image request for the uri
        // with default settings, and uses an EventAdapter of kind 28 on the completer as the
        // request listener. The RunnableDispatcher wrapping the returned disposable is attached to
        // the completer's cancellation future and runs on the service's main executor.
        JalvaroPlaybackService service = (JalvaroPlaybackService) target;
        Completer completer = new Completer();
        completer.cancellationFuture = new CancellationFuture();
        CompleterFuture future = new CompleterFuture(completer);
        completer.future = future;
        completer.tag = FragmentViewUtils.class;

        try {
            LoaderHandle imageLoaderBuilder = ImageLoaders.get(service);

            RequestBuilder request = new RequestBuilder(service);
            request.data = uri;

            RequestDefaults.applyDefaults(request);

            request.listener = new EventAdapter(completer, 28, completer);

            // Build and execute the request
            ImageRequest imageRequest = request.build();
            ImageDisposable disposable = ((RealImageLoader) imageLoaderBuilder).enqueue(imageRequest);

            RunnableDispatcher listener = new RunnableDispatcher(21, disposable);
            Executor executor = ContextHelper.mainExecutor(service);
            BaseFuture cancellation = completer.cancellationFuture;
            if (cancellation != null) {
                cancellation.addListener(listener, executor);
            }
            // Replaces the class tag set above with a description that names the uri.
            String futureDescription = "coil load for " + uri;
            if (futureDescription != null) {
                completer.tag = futureDescription;
            }
        } catch (Exception exception) {
            // Any failure while building or queuing the request is put into the returned future
            // instead of being thrown.
            future.delegate.setException(exception);
        }

        return future;
    }

    @Override
    public void onPositionChanged(long positionMillis) {}

    @Override
    public void onStateChanged(int state) {}

    /**
     * For kind 20, menu providers on the toolbar get the selection first, then the toolbar's
     * handler runs its own items. Any other kind hands the item to the popup holder's click
     * listener and returns false when there is none.
     */
    @Override
    public boolean onItemSelected(MenuModel menu, MenuItem item) {
        boolean handled = false;
        switch (kind) {
            case 20: {
                MenuItemClickListener clickListener = ((ActionMenuView) target).mOnMenuItemClickListener;
                if (clickListener != null) {
                    Toolbar toolbar = ((ToolbarMenuClickListener) clickListener).toolbar;
                    for (MenuProviderEntry provider : toolbar.mMenuHostHelper.menuProviders) {
                        // The first provider that consumes the selection ends the search, and the
                        // toolbar handler is skipped.
                        if (provider.owner.consumeMenuSelection()) {
                            return true;
                        }
                    }
                    ToolbarItemClickListener toolbarListener = toolbar.mOnMenuItemClickListener;
                    if (toolbarListener == null) {
                        return handled;
                    }
                    ToolbarMenuHandler menuHandler = (ToolbarMenuHandler) toolbarListener;
                    int itemId = item.getItemId();
                    BaseFragment fragment = (ViewPagerFragment) menuHandler.fragment;
                    if (itemId == R.id.options) {
                        MainActivity activity = fragment.requireHostActivity();
                        OptionsFragment options = new OptionsFragment();
                        int mode = MainActivity.navigationMode;
                        activity.showFragment(options, null);
                    } else if (itemId == R.id.player_sheet_action) {
                        MainActivity activity = fragment.requireHostActivity();
                        PlayerBottomSheet sheet = activity.playerBottomSheet;
                        if (sheet == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playerBottomSheet");
                            throw null;
                        }
                        // The sheet action gets the fragment, the handler's anchor view, the sheet
                        // and the activity. It runs through runWithSheet instead of being run at
                        // once.
                        activity.runWithSheet(new SheetAction(fragment, (View) menuHandler.anchorView, sheet, activity, 1));
                    } else {
                        if (itemId != R.id.extras) {
                            // An item id other than options, player_sheet_action or extras is
                            // treated as a broken state and throws.
                            throw new IllegalStateException();
                        }
                        MainActivity activity = fragment.requireHostActivity();
                        ExtrasFragment extras = new ExtrasFragment();
                        int mode = MainActivity.navigationMode;
                        activity.showFragment(extras, null);
                    }
                    // Reached after any of the three known items, so a handled toolbar item always
                    // returns true.
                    return true;
                }
                return handled;
            }
            default: {
                PopupItemClickListener popupListener = (PopupItemClickListener) ((PopupMenuHolder) target).clickListener;
                return popupListener != null ? popupListener.onMenuItemClick(item) : handled;
            }
        }
    }

    @Override
    public void onMenuModeChange(MenuModel menu) {
        // Only the toolbar role forwards mode changes; every other kind ignores them.
        if (kind == 20) {
            MenuCallback callback = ((ActionMenuView) target).mMenuBuilderCallback;
            if (callback != null) {
                callback.onMenuModeChange(menu);
            }
        }
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean closeAll) {
        // Closing a submenu first closes its whole root menu. That call passes false whatever
        // closeAll is, then the original arguments are passed on.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }
        OverflowPresenter presenter = (OverflowPresenter) target;
        if (presenter.callback != null) {
            presenter.callback.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel subMenu) {
        OverflowPresenter presenter = (OverflowPresenter) target;
        // A request for the presenter's own menu returns false without asking the callback.
        if (subMenu != presenter.menu) {
            ((SubMenuModel) subMenu).item.getClass();
            presenter.getClass();
            if (presenter.callback != null) {
                return presenter.callback.onOpenSubMenu(subMenu);
            }
            return false;
        }
        return false;
    }

    @Override
    public void flushWhenReady() {
        Job job = (Job) target;
        // Cancels the Job in target only while it is still active; a finished or cancelled Job is
        // left alone.
        if (!job.isActive()) {
            return;
        }
        job.cancel(null);
    }

    @Override
    public void fetchWithHeaders(FetchRequest request, Image artwork, Map headers, long timeoutMs) {
        ((FetchDispatcher) target).onFetched(request, artwork, headers, timeoutMs);
    }

    @Override
    public FetchSession createSession(FetchRequest request) {
        // No session is ever created; callers always get null.
        return null;
    }

    public void commitPendingTransactions() {
        ((HostController) target).manager.executePendingTransactions();
    }

    @Override
    public ListenableFuture loadImageFromRequest(TrackMetadata request) {
        // Tracks without an artwork uri give null instead of a future; otherwise the work goes to
        // loadCoverArt.
        Uri artworkUri = request.artworkUri;
        if (artworkUri != null) {
            return this.loadCoverArt(artworkUri);
        }
        return null;
    }

    private void consumeMenu(MenuModel menu) {}

    // Opens the submenu following the hovered one after a short delay.
    @Override
    public void openSubMenuDelayed(MenuModel menu, MenuItemModel item) {
        CascadingPopup popup = (CascadingPopup) target;
        Handler handler = popup.handler;
        // A null token removes every pending callback and message, so only the latest hover can
        // open a submenu.
        handler.removeCallbacksAndMessages(null);
        ArrayList showingMenus = popup.showingMenus;
        int size = showingMenus.size();
        int index = 0;
        // Linear search for the hovered menu among the showing menus. If it is not found, index
        // becomes -1 and nothing is scheduled.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (menu == ((ShowingMenu) showingMenus.get(index)).menu) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // Picks the entry after the hovered one. With showing menus [A, B], a hover in A gives B,
        // and a hover in B gives index 2 and so null.
        index++;
        ShowingMenu next = index < showingMenus.size() ? (ShowingMenu) showingMenus.get(index) : null;
        OpenSubMenuRunnable runnable = new OpenSubMenuRunnable(this, next, item, menu, 0);
        // Fires 200 ms from now. The menu is posted as the token, so cancelMenuCallbacks for that
        // menu can remove it.
        long uptime = SystemClock.uptimeMillis() + 200L;
        popup.handler.postAtTime(runnable, menu, uptime);
    }

    @Override
    public void cancelMenuCallbacks(MenuModel menu, MenuItemModel item) {
        Handler handler = ((CascadingPopup) target).handler;
        // Removes only callbacks posted with this menu as token; other menus' pending opens stay.
        handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void clear() {}

    @Override
    public void onChanged(Object value) {
        // Does nothing for a null owner; otherwise a host that shows a dialog takes its view as
        // the dialog content.
        if ((LifecycleOwner) value != null) {
            DialogHost host = (DialogHost) target;
            if (host.showsDialog) {
                View view = host.requireView();
                if (view.getParent() != null) {
                    // A view that already has a parent cannot become dialog content, so this fails
                    // before setContentView.
                    throw new IllegalStateException("DialogFragment can not be attached to a container view");
                }
                if (host.dialog != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Objects.toString(host.dialog);
                    }
                    // With no dialog yet, the view is checked but not attached.
                    host.dialog.setContentView(view);
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onScrolled(int position, float offset) {}

}
