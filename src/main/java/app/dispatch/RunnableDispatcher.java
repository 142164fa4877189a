/*
 * Runs one of many small tasks, chosen by the integer kind given at construction, against a target
 * object cast to the type that task needs. run() is a single switch with one case per kind, and a
 * kind paired with the wrong target type fails with ClassCastException. The tasks include waking
 * an idle player, counting down codec flushes, recreating an activity, tearing down session
 * controllers, sending lifecycle events, loading emoji font metadata, updating text field and side
 * sheet UI, and releasing analytics listeners.
 */
package app.dispatch;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import org.jalvaro.player.ui.activitys.BugHandlerActivity;

import analytics.EventCollector;
import analytics.EventStamp;
import analytics.ReleaseEvent;
import base.TaskRunnable;
import codec.AsyncCallback;
import component.ComponentTask;
import component.FontHelper;
import component.LoaderCallback;
import component.PendingRunner;
import drag.DragHelper;
import dropdown.ClearTextEndIcon;
import dropdown.DropdownEndIcon;
import emoji.FontMetadataLoader;
import emojidata.GlyphRepo;
import errors.Unreachable;
import fonts.FontInfo;
import fragment.ChildManager;
import fragment.ScreenFragment;
import fragment.TransitionState;
import fragment.TransitionViews;
import helpers.MiscUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import lang.NullChecks;
import recreate.RecreateCallbacks;
import recreate.RecreateHelper;
import session.Controller;
import session.ControllerImpl;
import session.SessionServiceConnection;
import session.SessionStub;
import session.SessionTask;
import sidesheet.StateSettler;
import tracing.TraceSupport;
import typeface.TypefaceFactory;
import ui.PreviewHolder;
import worker.PendingTask;

public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                PlayerImpl playerImpl = (PlayerImpl) this.target;
                // Wakes the internal player only after at least 300000 ms of recorded idle time,
                // then resets the counter; shorter idle periods do nothing.
                if (playerImpl.idleTimeMs >= 300000L) {
                    playerImpl.internalPlayer.wakeUp();
                    playerImpl.idleTimeMs = 0;
                    return;
                }
                return;
            case 1:
                AsyncCallback asyncCallback = (AsyncCallback) this.target;
                synchronized (asyncCallback.lock) {
                    if (!asyncCallback.shutDown) {
                        // Each run accounts for one flush. The count drops by one, reaching
                        // exactly 0 calls onFlushCompleted, and dropping below 0 stores an
                        // IllegalStateException as the pending error. For example, a count of 2
                        // becomes 1 and nothing else happens. Nothing changes after shutdown.
                        long count = asyncCallback.pendingFlushCount - 1;
                        asyncCallback.pendingFlushCount = count;
                        if (count <= 0) {
                            if (count < 0) {
                                IllegalStateException exception = new IllegalStateException();
                                // Re-entering the same lock from this thread does not block.
                                synchronized (asyncCallback.lock) {
                                    asyncCallback.pendingException = exception;
                                }
                            } else {
                                asyncCallback.onFlushCompleted();
                            }
                        }
                    }
                }
                return;
            case 2:
                Activity activity = (Activity) this.target;
                // Activities that are finishing are left alone. On P and later recreate() is
                // called directly; older versions try a reflective path through RecreateHelper and
                // fall back to recreate().
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= Build.VERSION_CODES.P) {
                        Class threadClass = RecreateHelper.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class threadClass = RecreateHelper.activityThreadClass;
                        // On O and O_MR1 the relaunch method is invoked in place of recreate(), so
                        // the reflective path there is tried only when that method was found.
                        int useRelaunch = (sdkInt == Build.VERSION_CODES.O || sdkInt == Build.VERSION_CODES.O_MR1) ? 1 : 0;
                        Method method = RecreateHelper.relaunchMethod;
                        // The reflective path also needs at least one of the two stop methods;
                        // without either it goes straight to the plain recreate.
                        if ((useRelaunch == 0 || method != null) && !(RecreateHelper.stopMethod == null && RecreateHelper.legacyStopMethod == null)) {
                            try {
                                Object token = RecreateHelper.tokenField.get(activity);
                                if (token != null) {
                                    Object mainThread = RecreateHelper.mainThreadField.get(activity);
                                    if (mainThread != null) {
                                        Application application = activity.getApplication();
                                        // Lifecycle callbacks are registered before the relaunch,
                                        // and a task carrying the token is posted to the main
                                        // handler first. The finally block posts a second task
                                        // with the application and callbacks, whether or not the
                                        // relaunch throws.
                                        RecreateCallbacks callbacks = new RecreateCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = RecreateHelper.mainHandler;
                                        handler.post(new TaskRunnable(callbacks, 1, token));
                                        try {
                                            if (useRelaunch != 0) {
                                                method.invoke(mainThread, token, null, null, Integer.valueOf(0), Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                        } finally {
                                            handler.post(new TaskRunnable(application, 2, callbacks));
                                        }
                                        // Returning here skips the fallback; a null token or main
                                        // thread falls through to the plain recreate.
                                        return;
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                        // Any failure of the reflective path falls back to a plain recreate.
                        activity.recreate();
                    }
                }
                return;
            case 3:
                ((CarouselLayoutManager) this.target).n0();
                return;
            case 4:
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            case 5:
                ((Controller) this.target).release();
                return;
            case 6:
                ControllerImpl controllerImpl = (ControllerImpl) this.target;
                SessionServiceConnection connection = controllerImpl.serviceConnection;
                // The connection is unbound at most once, because nulling it makes a repeat run
                // skip the unbind; queued commands are always dropped.
                if (connection != null) {
                    controllerImpl.context.unbindService(connection);
                    controllerImpl.serviceConnection = null;
                }
                controllerImpl.commandQueue.entries.clear();
                return;
            case 7:
                SessionStub stub = (SessionStub) this.target;
                // Only waits until no other thread holds the lock.
                synchronized (stub.lock) {
                }
                return;
            case 8:
                ((SessionTask) this.target).execute();
                return;
            case 9:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) this.target;
                NullChecks.checkNotNullParameter(owner, "this$0");
                // ON_STOP is sent only when startedCounter is zero and pauseSent is already set. This
                // keeps pause ahead of stop.
                if (owner.resumedCounter == 0) {
                    owner.pauseSent = true;
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    owner.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                    return;
                }
                return;
            case 10:
                PendingRunner runner = (PendingRunner) this.target;
                NullChecks.checkNotNullParameter(runner, "this$0");
                Runnable runnable = runner.pending;
                // The pending runnable runs once and is then cleared; if run() throws, pending
                // stays set.
                if (runnable != null) {
                    runnable.run();
                    runner.pending = null;
                    return;
                }
                return;
            case 11:
                ComponentTask.runTask((ComponentTask) this.target);
                return;
            case 12:
                StateSettler settler = (StateSettler) this.target;
                // posted is cleared first. While the drag helper is still settling, settle() is
                // called again with the same target state; otherwise, when h equals 2, the target
                // state goes to x().
                settler.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settler.behavior;
                DragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settler.settle(settler.targetState);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.x(settler.targetState);
                }
                return;
            case 13:
                FontMetadataLoader loader = (FontMetadataLoader) this.target;
                synchronized (loader.lock) {
                    // With no callback registered, the font fetch is skipped entirely.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo fontInfo = loader.fetchFont();
                    int resultCode = fontInfo.resultCode;
                    // Result code 2 only passes through an empty lock block before failing the
                    // non-zero check below.
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any non-zero result code becomes a RuntimeException naming the code, and the
                    // outer catch reports it through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    GlyphRepo repo;
                    try {
                        int level = TraceSupport.level;
                        // The two trace sections are nested. Each catch ends its own section
                        // before rethrowing, so every beginSection is matched by one endSection on
                        // both success and failure.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        FontHelper fontHelper = loader.fontHelper;
                        Context context = loader.context;
                        fontHelper.getClass();
                        Typeface typeface = TypefaceFactory.IMPL.createFromFontInfo(context, new FontInfo[]{fontInfo}, 0);
                        MappedByteBuffer buffer = MiscUtils.mapFile(loader.context, fontInfo.uri);
                        // Both the typeface and the mapped font file are required; if either is
                        // missing, the load counts as a failure.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            repo = new GlyphRepo(typeface, LoaderCallback.readMetadata(buffer));
                        } catch (Throwable th) {
                            int innerLevel = TraceSupport.level;
                            Trace.endSection();
                            throw th;
                        }
                        Trace.endSection();
                    } catch (Throwable th) {
                        int outerLevel = TraceSupport.level;
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    // The callback is read again under the lock and null-checked, so a callback
                    // cleared during the load gets nothing; cleanUp follows on both paths.
                    synchronized (loader.lock) {
                        LoaderCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(repo);
                        }
                    }
                    loader.cleanUp();
                } catch (Throwable th2) {
                    // An exception thrown by onLoaded also lands here, so the same callback can
                    // receive onFailed after onLoaded.
                    synchronized (loader.lock) {
                        LoaderCallback failedCallback = loader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(th2);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 14:
                ((ClearTextEndIcon) this.target).setIconVisible(true);
                return;
            case 15:
                DropdownEndIcon dropdownIcon = (DropdownEndIcon) this.target;
                // Copies the popup's current showing state into both the end icon's checked state
                // and popupShowing.
                boolean isPopupShowing = dropdownIcon.autoCompleteTextView.isPopupShowing();
                dropdownIcon.setEndIconChecked(isPopupShowing);
                dropdownIcon.popupShowing = isPopupShowing;
                return;
            case 16:
                ((TextInputLayout) this.target).j.requestLayout();
                return;
            case 17:
                Ref.ObjectRef valueRef = (Ref.ObjectRef) this.target;
                NullChecks.checkNotNullParameter(valueRef, "$seekCancelLambda");
                Function0 action = (Function0) valueRef.element;
                // Invokes the lambda held in the ref if one has been set; a null element does
                // nothing.
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 18:
                ArrayList arrayList = (ArrayList) this.target;
                NullChecks.checkNotNullParameter(arrayList, "$transitioningViews");
                // Hides every view in the list while keeping its layout space, because INVISIBLE
                // is used rather than GONE.
                TransitionViews.setVisibility(View.INVISIBLE, arrayList);
                return;
            case 19:
                ScreenFragment screenFragment = (ScreenFragment) this.target;
                ChildManager childManager = screenFragment.childManager;
                Bundle bundle = screenFragment.savedState;
                // The saved bundle goes to the child manager's state restorer and is then cleared,
                // so it is restored only once.
                childManager.stateRestorer.restoreState(bundle);
                screenFragment.savedState = null;
                return;
            case 20:
                Iterator it = ((TransitionState) this.target).listeners.iterator();
                // Only the first listener is examined. If one exists, it is passed to
                // Unreachable.report, and if report returns, throw null raises a
                // NullPointerException; an empty set does nothing.
                if (it.hasNext()) {
                    Unreachable.report(it.next());
                    throw null;
                }
                return;
            case 21:
                ((PendingTask) this.target).runPending();
                return;
            case 22:
                int flags = BugHandlerActivity.flags;
                BugHandlerActivity bugHandlerActivity = (BugHandlerActivity) this.target;
                // Converts 120 dp to pixels with rounding: density 2.0 gives 240.5, truncated to
                // 240. The button then slides right by that amount while fading from alpha 1.0 to
                // 0.6, both over 300 ms.
                int offset = (int) ((bugHandlerActivity.getResources().getDisplayMetrics().density * 120.0f) + 0.5f);
                ExtendedFloatingActionButton extendedFloatingActionButton = bugHandlerActivity.actionerror;
                if (extendedFloatingActionButton != null) {
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(extendedFloatingActionButton, "translationX", 0.0f, (float) offset);
                    ExtendedFloatingActionButton extendedFloatingActionButton2 = bugHandlerActivity.actionerror;
                    if (extendedFloatingActionButton2 != null) {
                        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(extendedFloatingActionButton2, "alpha", 1.0f, 0.6f);
                        ofFloat.setDuration(300);
                        ofFloat2.setDuration(300);
                        ofFloat.start();
                        ofFloat2.start();
                        return;
                    }
                    // A null button leads to the uninitialized-property exception naming
                    // actionerror.
                    Intrinsics.throwUninitializedPropertyAccessException("actionerror");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("actionerror");
                throw null;
            case 23:
                PreviewHolder holder = (PreviewHolder) this.target;
                // The drawable is cleared so the view no longer holds it.
                holder.imageView.setVisibility(View.GONE);
                holder.imageView.setImageDrawable(null);
                return;
            default:
                EventCollector collector = (EventCollector) this.target;
                // The release event (1028) is stamped with the current event time and sent before
                // the listener set is released, so listeners still receive it.
                EventStamp eventStamp = collector.currentEventTime();
                collector.sendEvent(eventStamp, 1028, new ReleaseEvent(eventStamp));
                collector.listeners.release();
                return;
        }
    }
}
