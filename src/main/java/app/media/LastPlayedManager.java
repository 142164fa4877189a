/*
 * Bundles several unrelated behaviours in one class: each constructor sets type and gives source,
 * target and active the meaning that behaviour needs. Type 0 builds asynchronous MediaCodec
 * wrappers, 2 and 3 handle future results, 4 attaches and restores a saved-state registry, 5 saves
 * the last-played queue, 6 builds sort comparators and 7 tracks a broadcast receiver. Only
 * onSuccess and onFailure check type; every other method casts source or target to what its own
 * constructor stored. Calling a method meant for another type therefore fails with a
 * ClassCastException. Within type 4, initRestarter must run before performRestore2 completes, and
 * performRestore2 sets the restored state that saveState copies out.
 */
package app.media;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.SetsKt;
import app.compare.KeepOrderComparator;
import app.compare.KeyedComparator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import persistence.ShuffleOrderCodec;
import app.core.ProgressConfig;
import app.core.RegistryObserver;
import app.dispatch.CodecAdapter;
import app.dispatch.DispatchTask;
import app.holder.ValueHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.notification.NotificationBuilder;
import app.playback.MediaSource;
import app.playback.MimeTypeUtil;
import app.player.LastPlayedProvider;
import app.player.SaveStateBlock;
import app.player.ShuffleOrderState;
import app.player2.EndedWorkaroundPlayer;
import app.receiver.EventReceiver;
import app.receiver.ReceiverListener;
import app.session.BitmapEntry;
import app.session.BitmapTarget;
import app.session.Callback;
import app.session.DeliverBitmap;
import app.session.Dispatcher;
import app.session.DispatcherHolder;
import app.session.ExecutorHolder;
import app.session.PlayerListener;
import app.sort.KeyComparator;
import app.ui2.SortComparator;
import app.ui2.SortKeyProvider;
import app.sort.SortKeySelector;
import app.ui2.SortOrder;
import app.state.RestartObserver;
import app.state.RestartOwner;
import app.state.StateRegistry;
import app.state.StateValue;
import app.structures.StateMap;
import app.structures.StateMapIterator;
import app.text.TextComparator;
import app.types.SupportedTypes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Trace;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.media3.common.Player;
import androidx.media3.common.util.Util;
import androidx.media3.session.MediaSession.MediaItemsWithStartPosition;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.FutureCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Factory for {@link MediaCodec}
 */
public final class LastPlayedManager implements CodecFactory, FutureCallback<Object> {
    /**
     * Per type: a lazy preferences holder (5), a key provider (6), the queueing-thread supplier
     * (0), a StateRegistry (4), an EventReceiver (7), a DispatcherHolder (3), a ValueHolder (1) or
     * a BitmapTarget (2).
     */
    public final Object source;
    /**
     * Per type: the player (5), the supported sort types (6), the codec-thread supplier (0), the
     * restart owner (4), the application context (7), a Callback (3), a Context (1) or a
     * NotificationBuilder (2).
     */
    public final Object target;
    /** Selects which of the combined behaviours this instance serves. */
    public final int type;
    /**
     * Per type: enables async buffer mode (0), saving (5), the native-order sort rules (6), marks
     * the restarter attached (4) or the receiver registered (7), carries the loop flag (3), and
     * when true makes type 2 drop bitmaps and failures.
     */
    public boolean active;

    /**
     * Saving starts enabled; the lazy is opened only when getPreferences first reads it.
     */
    public LastPlayedManager(Context context, EndedWorkaroundPlayer player) {
        type = 5;
        target = player;
        active = true;
        source = LazyKt.lazy(new LastPlayedProvider(context, 0));
    }

    /**
     * The third argument goes into active, which getSupportedTypes and the ordinal 2 and 3
     * tie-breakers read.
     */
    public LastPlayedManager(SupportedTypes sortTypes, SortKeyProvider keyProvider, boolean reverse) {
        type = 6;
        target = sortTypes;
        this.source = keyProvider;
        active = reverse;
    }

    /**
     * Both suppliers get the same sequence number; target yields the codec's thread (kind 0),
     * source the thread for the synchronous buffer adapter (kind 1).
     */
    public LastPlayedManager(int mode) {
        HandlerThreadSupplier decoder = new HandlerThreadSupplier(mode, 0);
        this.type = 0;
        HandlerThreadSupplier encoder = new HandlerThreadSupplier(mode, 1);
        this.target = decoder;
        this.source = encoder;
        this.active = true;
    }

    /**
     * active stays false here, so the first performRestore2 call runs initRestarter itself.
     */
    public LastPlayedManager(RestartOwner owner) {
        type = 4;
        target = owner;
        source = new StateRegistry();
    }

    /**
     * The application context is kept instead of the given one; active is left false, so
     * unregisterReceiver2 does nothing until enable sets it.
     */
    public LastPlayedManager(Context context, Handler handler, ReceiverListener activity) {
        type = 7;
        target = context.getApplicationContext();
        source = new EventReceiver(this, handler, activity);
    }

    /**
     * Any result other than a bitmap arrives in onSuccess, where it is posted back through this
     * holder's dispatcher.
     */
    public LastPlayedManager(DispatcherHolder holder, Callback callback, boolean loop) {
        type = 3;
        this.source = holder;
        this.target = callback;
        // The loop flag is handed to every PlayerListener that onSuccess builds.
        this.active = loop;
    }

    public LastPlayedManager(Context context) {
        type = 1;
        target = context;
        source = new ValueHolder(6);
    }

    /**
     * active starts false, so bitmaps are delivered and failures logged until enable is called.
     */
    public LastPlayedManager(NotificationBuilder provider, BitmapTarget target) {
        type = 2;
        this.target = provider;
        this.source = target;
    }

    private final void ignoreError(final Throwable e) {
    }

    @Override
    public AsyncCodec createCodec(CodecInfo info) throws IOException
    {
        // Declared outside the try so the catch can release whichever of the two was already
        // created.
        MediaCodec codec = null;
        AsyncCodec asyncCodec = null;
        String codecName = info.descriptor.name;
        try {
            Trace.beginSection("createCodec:" + codecName);
            codec = MediaCodec.createByCodecName(codecName);
            BufferAdapter bufs;
            int bufferMode;
            boolean adaptive = this.active;
            // Mode 4 with a CodecAdapter needs all three conditions: active true, SDK at least
            // UPSIDE_DOWN_CAKE, and a top-level MIME type of "video"; with active false every
            // format gets mode 0 and a SyncBufferAdapter.
            if (!adaptive || Util.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE || !"video".equals(MimeTypeUtil.getTopType(info.format.mime))) {
                bufferMode = 0;
                // Each get on the supplier makes a fresh HandlerThread, so every codec gets its
                // own buffer thread.
                bufs = new SyncBufferAdapter(codec, (HandlerThread) ((Supplier)this.source).get());
            } else {
                bufferMode = 4;
                bufs = new CodecAdapter(4, codec);
            }
            // The codec's own thread comes from target, again a new HandlerThread per call.
            asyncCodec = new AsyncCodec(codec, (HandlerThread) ((Supplier)this.target).get(), bufs);
            // The trace section covers only construction; start runs after it is closed.
            Trace.endSection();
            AsyncCodec.start(asyncCodec, info.surface, info.crypto, bufferMode);
            return asyncCodec;
        } catch (Exception exception) {
            // If the wrapper exists only it is released, otherwise the bare codec is, so the codec
            // gets a single release call before the exception is rethrown.
            if (asyncCodec != null) {
                asyncCodec.release();
            } else if (codec != null) {
                codec.release();
            }
            throw exception;
        }
    }

    /**
     * Sets the shared flag; what that means depends on type (see active).
     */
    public void enable() {
        this.active = true;
    }

    public void clearShufflePersist()
    {
        // Needs type 5. A null value passed to putString removes the key, and commit writes
        // synchronously before returning.
        SharedPreferences.Editor pre = getPreferences().edit();
        pre.putString("shuffle_persist", null);
        pre.commit();
    }

    public SortComparator createSort(SortOrder order) {
        // Orders outside getSupportedTypes throw, and this check applies to the recursive
        // tie-breaker calls below as well.
        if (!getSupportedTypes().contains(order)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Unsupported type ");
            sb.append(order.name());
            throw new IllegalArgumentException(sb.toString());
        }
        // Native orders have no comparator: null is returned before the ordinal dispatch, and
        // callers building a tie-breaker pass that null on as "no tie-breaker".
        if (order == SortOrder.NativeOrder || order == SortOrder.NativeOrderDescending) {
            return null;
        }
        // Ordinals 0 to 7 build a text KeyedComparator whose key selector index equals the
        // ordinal, with a tie-breaker from a nested createSort where one is given; 8 to 17 use
        // KeyComparator, some wrapped by ProgressConfig.nullable.
        int ordinal = order.ordinal();
        if (ordinal == 0) {
            SortKeySelector getter = new SortKeySelector(this, 0);
            TextComparator comparatorMapper = new TextComparator();
            ShuffleOrderCodec orderKey = new ShuffleOrderCodec(0, getter);
            return new SortComparator(order, new KeyedComparator(comparatorMapper, null, true, orderKey));
        } else if (ordinal == 6) {
            SortKeySelector getter2 = new SortKeySelector(this, 6);
            // Ordinal 6 breaks ties with ByAlbumTitleDescending, while ordinal 7 uses
            // ByAlbumTitleAscending; either must be supported or this throws.
            SortComparator cmpr2 = createSort(SortOrder.ByAlbumTitleDescending);
            TextComparator comparatorMapper2 = new TextComparator();
            ShuffleOrderCodec orderKey2 = new ShuffleOrderCodec(0, getter2);
            return new SortComparator(order, new KeyedComparator(comparatorMapper2, cmpr2, true, orderKey2));
        } else if (ordinal == 1) {
            SortKeySelector getter3 = new SortKeySelector(this, 1);
            TextComparator comparatorMapper3 = new TextComparator();
            ShuffleOrderCodec orderKey3 = new ShuffleOrderCodec(0, getter3);
            return new SortComparator(order, new KeyedComparator(comparatorMapper3, null, false, orderKey3));
        } else if (ordinal == 7) {
            SortKeySelector getter4 = new SortKeySelector(this, 7);
            SortComparator cmpr4 = createSort(SortOrder.ByAlbumTitleAscending);
            TextComparator comparatorMapper4 = new TextComparator();
            ShuffleOrderCodec orderKey4 = new ShuffleOrderCodec(0, getter4);
            return new SortComparator(order, new KeyedComparator(comparatorMapper4, cmpr4, false, orderKey4));
        } else if (ordinal == 2) {
            SortKeySelector getter5 = new SortKeySelector(this, 2);
            // With active true the tie-breaker is NativeOrderDescending, which returns null, so no
            // secondary order applies; with active false ByTitleDescending is used, which active
            // false keeps supported.
            SortComparator cmpr5 = createSort(!this.active ? SortOrder.ByTitleDescending : SortOrder.NativeOrderDescending);
            TextComparator comparatorMapper5 = new TextComparator();
            ShuffleOrderCodec orderKey5 = new ShuffleOrderCodec(0, getter5);
            return new SortComparator(order, new KeyedComparator(comparatorMapper5, cmpr5, true, orderKey5));
        } else if (ordinal == 3) {
            SortKeySelector getter6 = new SortKeySelector(this, 3);
            SortComparator cmpr6 = createSort(!this.active ? SortOrder.ByTitleAscending : SortOrder.NativeOrder);
            TextComparator comparatorMapper6 = new TextComparator();
            ShuffleOrderCodec orderKey6 = new ShuffleOrderCodec(0, getter6);
            return new SortComparator(order, new KeyedComparator(comparatorMapper6, cmpr6, false, orderKey6));
        } else {
            if (ordinal == 4) {
                SortKeySelector getter7 = new SortKeySelector(this, 4);
                // Ordinals 4 and 5 share the ByDiscAndTrack tie-breaker and differ only in the
                // boolean passed to KeyedComparator.
                SortComparator cmpr7 = createSort(SortOrder.ByDiscAndTrack);
                TextComparator comparatorMapper7 = new TextComparator();
                ShuffleOrderCodec orderKey7 = new ShuffleOrderCodec(0, getter7);
                return new SortComparator(order, new KeyedComparator(comparatorMapper7, cmpr7, true, orderKey7));
            } else if (ordinal == 5) {
                SortKeySelector getter8 = new SortKeySelector(this, 5);
                SortComparator cmpr8 = createSort(SortOrder.ByDiscAndTrack);
                TextComparator comparatorMapper8 = new TextComparator();
                ShuffleOrderCodec orderKey8 = new ShuffleOrderCodec(0, getter8);
                return new SortComparator(order, new KeyedComparator(comparatorMapper8, cmpr8, false, orderKey8));
            } else if (ordinal == 8) {
                return new SortComparator(order, ProgressConfig.nullable(new KeyComparator(this, 1), true));
            } else if (ordinal == 9) {
                return new SortComparator(order, new KeyComparator(this, 2));
            } else if (ordinal == 10) {
                return new SortComparator(order, new KeyComparator(this, 0));
            } else if (ordinal == 11) {
                return new SortComparator(order, ProgressConfig.nullable(new KeyComparator(this, 3), true));
            } else if (ordinal == 12) {
                return new SortComparator(order, new KeyComparator(this, 4));
            } else if (ordinal == 13) {
                return new SortComparator(order, ProgressConfig.nullable(new KeyComparator(this, 5), true));
            } else if (ordinal == 14) {
                return new SortComparator(order, new KeyComparator(this, 6));
            } else if (ordinal == 15) {
                return new SortComparator(order, ProgressConfig.nullable(new KeyComparator(this, 7), true));
            } else if (ordinal == 16) {
                return new SortComparator(order, new KeyComparator(this, 8));
            } else if (ordinal == 17) {
                return new SortComparator(order, new KeyComparator(this, 9));
            } else if (ordinal == 18) {
                // Ordinal 18 compares nothing by key and uses KeepOrderComparator built with 12.
                return new SortComparator(order, new KeepOrderComparator(12));
            } else {
                // Reached by any ordinal outside 0 to 18 that is supported and not a native order.
                throw new IllegalStateException("this code is unreachable");
            }
        }
    }

    public SharedPreferences getPreferences() {
        // Type 5 only; the first call runs the lazy initializer, and later calls return that same
        // SharedPreferences.
        return (SharedPreferences) ((Lazy)source).getValue();
    }

    public Set getSupportedTypes()
    {
        // SetsKt.plus and minus return new sets, so target's own type set is never changed.
        // Example: {ByTitleAscending, ByAlbumTitleAscending} with a key provider and active true
        // gives {ByAlbumTitleAscending, NaturalOrder, NativeOrder, NativeOrderDescending}.
        Set orderBase = ((SupportedTypes)target).types;
        if (source != null) {
            orderBase = SetsKt.plus(orderBase, SortOrder.NaturalOrder);
        }
        if (active) {
            orderBase = SetsKt.plus(orderBase, SortOrder.NativeOrder);
            orderBase = SetsKt.plus(orderBase, SortOrder.NativeOrderDescending);
            orderBase = SetsKt.minus(orderBase, SortOrder.ByTitleAscending);
            orderBase = SetsKt.minus(orderBase, SortOrder.ByTitleDescending);
        }
        return orderBase;
    }

    public void initRestarter() {
        // Must run while the owner is still INITIALIZED and only once per registry; afterwards
        // active is true, so performRestore2 won't call it again.
        RestartOwner owner = (RestartOwner)this.target;
        Lifecycle lc = owner.getLifecycle();
        Lifecycle.State state = lc.getCurrentState();
        if (state != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage".toString());
        } else {
            // The restart observer is added before the registry observer, so both see later
            // lifecycle events in that order.
            lc.addObserver(new RestartObserver(owner));
            StateRegistry registry = (StateRegistry)source;
            // A second attach throws here because the registry stays marked attached.
            if (!(!registry.attached)) {
                throw new IllegalStateException("SavedStateRegistry was already attached.".toString());
            } else {
                lc.addObserver(new RegistryObserver(2, registry));
                registry.attached = true;
                active = true;
            }
        }
    }

    public void performRestore2(Bundle bundle)
    {
        // Attaches on demand, which throws if the owner has already moved past INITIALIZED.
        if (!active) {
            initRestarter();
        }

        Lifecycle lc = ((RestartOwner)target).getLifecycle();
        Lifecycle.State state = lc.getCurrentState();
        boolean at_least;
        // STARTED or RESUMED count as too late; INITIALIZED and CREATED are allowed.
        if (state.compareTo(Lifecycle.State.STARTED) >= 0) {
            at_least = true;
        } else {
            at_least = false;
        };
        if (at_least) {
            throw new IllegalStateException(("performRestore cannot be called when owner is " + lc.getCurrentState()).toString());
        } else {
            StateRegistry registry = (StateRegistry)source;
            if (!registry.attached) {
                throw new IllegalStateException("You must call performAttach() before calling performRestore(Bundle).".toString());
            } else if (!(!registry.restored)) {
                throw new IllegalStateException("SavedStateRegistry was already restored.".toString());
            } else {
                String key = "androidx.lifecycle.BundlableSavedStateRegistry.key";
                Bundle inner;
                if (bundle != null) {
                    // A null bundle, or one without this key, leaves savedState null.
                    inner = bundle.getBundle(key);
                } else {
                    inner = null;
                };
                registry.savedState = inner;
                registry.restored = true;
            }
        }
    }

    public void saveState(Bundle bundle) {
        // A null outBundle is rejected before any state is read.
        Intrinsics.checkNotNullParameter(bundle, "outBundle");
        Bundle rv = new Bundle();
        StateRegistry registry = (StateRegistry)source;
        Bundle bf = registry.savedState;
        if (bf != null) {
            // The restored state is copied first, so a provider bundle under the same key
            // overwrites it.
            rv.putAll(bf);
        }

        StateMap mp = registry.map;
        StateMapIterator it = new StateMapIterator(mp);
        mp.map.put(it, Boolean.FALSE);
        while (it.hasNext()) {
            Map.Entry item = (Map.Entry)it.next();
            String key = (String)item.getKey();
            StateValue value = (StateValue)item.getValue();
            rv.putBundle(key, value.toBundle());
        }
        // An empty result leaves outBundle untouched rather than storing an empty bundle under the
        // key.
        if (!rv.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", rv);
        }
    }

    public void saveLastPlayed() {
        // Saving can be switched off through active; the skip is logged rather than silent.
        if (!this.active) {
            Log.i("LastPlayedManager", "skipped save");
            return;
        }
        ArrayList items = new ArrayList();
        EndedWorkaroundPlayer player = (EndedWorkaroundPlayer) target;
        // The whole playlist, current index and position are read now on the calling thread; only
        // this snapshot reaches the coroutine.
        for (int i = 0, count = player.player.getMediaItemCount(); i < count; i++) {
            items.add(player.player.getMediaItemAt(i));
        }
        Player controller = player.player;
        MediaItemsWithStartPosition queue = new MediaItemsWithStartPosition(items, controller.getCurrentMediaItemIndex(), controller.getCurrentPosition());
        int repeatMode = controller.getRepeatMode();
        boolean shuffle = controller.getShuffleModeEnabled();
        MediaSource source = controller.getMediaSource();
        ShuffleOrderState shuffleState;
        // The shuffle seed and order are saved only while shuffle mode is on and a shuffle order
        // exists; otherwise null is saved.
        if (!controller.getShuffleModeEnabled() || null == player.getCallback()) {
            shuffleState = null;
        } else {
            shuffleState = new ShuffleOrderState(player.getCallback().randomGenerator.getSeed(), player.getCallback().indices);
        }
        // 4 is Player.STATE_ENDED, so the saved flag says whether playback had finished.
        boolean ended = player.getPlaybackState() == 4;
        // The write runs in SaveStateBlock on an IO-dispatched coroutine, so this method returns
        // without waiting for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT, new SaveStateBlock(queue, repeatMode, shuffle, ended, this, shuffleState, source, null));
    }

    public void unregisterReceiver2()
    {
        // Guarded by active, so a second call skips unregisterReceiver, which throws for a
        // receiver that is not registered.
        if (this.active) {
            ((Context)target).unregisterReceiver((EventReceiver)source);
            this.active = false;
        }
    }

    @Override
    public void onFailure(Throwable throwable)
    {
        // Only type 2 logs, and only while active is false; every other type ignores failures.
        if (type == 2) {
            if (!active) {
                androidx.media3.common.util.Log.w("NotificationProvider", ("Failed to load bitmap: " + throwable.getMessage()));
            }
        }
    }

    @Override
    public void onSuccess(Object result)
    {
        // Every type except 2 takes the result as a restored queue and builds a listener carrying
        // the loop flag.
        if (this.type != 2) {
            MediaItemsWithStartPosition queue = (MediaItemsWithStartPosition) result;
            Dispatcher dispatcher = ((DispatcherHolder) this.source).dispatcher;
            Handler handler = dispatcher.handler;
            PlayerListener listener = new PlayerListener(this, queue, this.active);
            DispatchTask task = new DispatchTask(dispatcher, (Callback)this.target, listener);
            // postOrRun runs the task at once when called on the handler's thread and otherwise
            // posts it.
            Util.postOrRun(handler, task);
            return;
        }
        Bitmap bitmap = (Bitmap) result;
        // With active true the bitmap is dropped; otherwise it is set on the builder and the built
        // notification is handed on.
        if (!this.active) {
            NotificationBuilder provider = (NotificationBuilder) this.target;
            provider.setBitmap(bitmap);
            ArtworkState entry = new ArtworkState(provider.build());
            BitmapTarget innerTarget = (BitmapTarget) this.source;
            ExecutorHolder outerHolder = (ExecutorHolder)innerTarget.holder;
            Executor executor = outerHolder.executor;
            // Delivery runs on the holder's executor, using the target's id and entry to say which
            // request the artwork answers.
            executor.execute(new DeliverBitmap(outerHolder, innerTarget.id, (BitmapEntry)innerTarget.entry, entry, 0));
        }
    }
}
