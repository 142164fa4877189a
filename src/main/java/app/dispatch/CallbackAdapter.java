/*
 * Gathers many small callbacks into one class: each instance keeps an integer kind and a target
 * object, and each interface method casts target to the type that callback acts on. The methods
 * shared by several callbacks (dispatch, resolveValue and onConnected) switch on kind. The others
 * assume a target of the matching type, so a wrong pairing fails with ClassCastException. The
 * extra constructors fix the kind and keep a single argument as target.
 */
package app.dispatch;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Log;
import androidx.media3.session.IMediaSession;
import androidx.media3.session.SessionCommand;
import androidx.media3.session.SessionResult;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.List;

import analytics.EventStamp;
import analytics.MetricsListener;
import base.VoidResult;
import codec.CodecInfo;
import codec.CodecSupport;
import codec.ScoreFunction;
import config.ProcessorChain;
import emojidata.GlyphRepo;
import fonts.ConfigHolder;
import helpers.MiscUtils;
import kotlin.jvm.internal.Intrinsics;
import media.CommandSet;
import media.PlayerListener;
import media.PlayerParameters;
import media.TrackFormat;
import media.TrackFormatBuilder;
import media.TrackGroupInfo;
import media.VideoDimensions;
import metadata.MetadataDecoder;
import metadata.MetadataEntry;
import nodes.ChainNode;
import offload.StateHolder;
import pair.ChainSource;
import pair.FormatEntry;
import result.ResultCallback;
import scroll.ThumbController;
import session.CommandValue;
import session.ConnectionState;
import session.Controller;
import session.ControllerEvent;
import session.ControllerImpl;
import session.ControllerRecord;
import session.ControllerTask;
import session.LayoutResolver;
import session.PositionMatcher;
import session.PositionSnapshot;
import session.RendererCallback;
import session.ResultSender;
import session.SessionCore;
import session.SessionPlayer;
import session.TokenData;
import session.ValueResolver;
import settings.SettingsScreen;
import source.LoadData;
import source.LoadInfo;
import trackselection.CandidateFactory;
import trackselection.SelectionParams;
import trackselection.TrackCandidate;
import ui.RankProvider;
import util.ListenerEvent;
import util.PlayerConsumer;
import viewaction.ViewAction;

public final class CallbackAdapter implements app.decoder.OutputBufferOwner, ScoreFunction, CandidateFactory, Function<Object, Object>, ViewAction, ValueResolver, ControllerTask, ControllerEvent, PlayerConsumer, RendererCallback, RankProvider, ResultCallback, ListenerEvent {
    /**
     * Chooses the branch in the switching methods: dispatch tests 23, 24 and 26, resolveValue
     * tests 10, 11 and 13, and onConnected tests 7; any other value takes each method's default
     * branch.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The bundle is dropped and only the command is kept; kind 11 makes resolveValue pass it to
     * handleCommand.
     */
    public CallbackAdapter(SessionCommand commandSpec, Bundle bundle) {
        this.kind = 11;
        this.target = commandSpec;
    }

    /**
     * Only the LoadData is kept; kind 27 takes dispatch's default branch, which copies its
     * dataType onto the MetricsListener.
     */
    public CallbackAdapter(EventStamp eventStamp, LoadInfo loadInfo, LoadData loadData, IOException iOException, boolean wasCanceled) {
        this.kind = 27;
        this.target = loadData;
    }

    /**
     * Kind 26 makes dispatch fill in a pending video format's size from these dimensions.
     */
    public CallbackAdapter(EventStamp eventStamp, VideoDimensions videoDimensions) {
        this.kind = 26;
        this.target = videoDimensions;
    }

    @Override
    public void releaseOutputBuffer(Object buffer) {
        // Kind 21: the synth decoder's output buffer goes back to the decoder.
        ((app.decoder.OutputBufferOwner) this.target).releaseOutputBuffer(buffer);
    }

    /**
     * Sets the target Surface as the given player's video surface; onRendererReady below hands a
     * session player to such a consumer.
     */
    @Override
    public void setSurface(Object obj) {
        ((SessionPlayer) obj).setVideoSurface((Surface) this.target);
    }

    @Override
    public Object apply(Object obj) {
        // The entry is returned unchanged; getClass() only null-checks the target decoder.
        MetadataEntry entry = (MetadataEntry) obj;
        ((MetadataDecoder) this.target).getClass();
        return entry;
    }

    @Override
    public void dispatch(Object obj) {
        // Kind 23 forwards a state value, 24 a parameter set and 26 video dimensions; every other
        // kind, including 27 from the load constructor, stores the load's data type.
        switch (this.kind) {
            case 23:
                ((PlayerListener) obj).onValueChanged(((StateHolder) this.target).state.value);
                return;
            case 24:
                ((PlayerListener) obj).onParametersChanged((PlayerParameters) this.target);
                return;
            case 26:
                MetricsListener metricsListener = (MetricsListener) obj;
                FormatEntry pending = metricsListener.pendingVideoFormat;
                VideoDimensions videoDimensions = (VideoDimensions) this.target;
                // The pending format is rebuilt only when its height is unknown (-1): with
                // dimensions 1920x1080 the builder gets width 1920 and height 1080, and a new
                // entry keeps the old label with 10 as its second argument.
                if (pending != null) {
                    TrackFormat format = (TrackFormat) pending.value;
                    if (format.height == -1) {
                        TrackFormatBuilder builder = format.buildUpon();
                        builder.width = videoDimensions.width;
                        builder.height = videoDimensions.height;
                        metricsListener.pendingVideoFormat = new FormatEntry(new TrackFormat(builder), 10, (String) pending.label);
                    }
                }
                int width = videoDimensions.width;
                return;
            default:
                MetricsListener listener = (MetricsListener) obj;
                // getClass() null-checks the listener before its dataType is overwritten.
                listener.getClass();
                listener.dataType = ((LoadData) this.target).dataType;
                return;
        }
    }

    @Override
    public int getScore(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        codecInfo.getClass();
        TrackFormat format = (TrackFormat) this.target;
        String str = format.sampleMimeType;
        String mimeType = codecInfo.mimeType;
        // Scores 1 only when the codec's MIME type equals the format's sampleMimeType or its
        // alternative MIME type, and the codec reports the format as supported; otherwise 0. A
        // codec that matches neither MIME type is never asked about support, because the ||
        // short-circuits.
        return (!mimeType.equals(str) && !mimeType.equals(CodecSupport.getAlternativeMimeType(format)) ? 0 : 1) == 0 || !codecInfo.isFormatSupported(format, false) ? 0 : 1;
    }

    @Override
    public Object resolveValue(SessionCore sessionCore, ControllerRecord record, int i) {
        Object obj = this.target;
        // Kinds 10, 11 and 13 pass the stored string, command or value to the matching SessionCore
        // handler and return its result; any other kind treats target as a RendererCallback.
        switch (this.kind) {
            case 10:
                return sessionCore.handleString(record, (String) obj);
            case 11:
                return sessionCore.handleCommand(record, (SessionCommand) obj);
            case 13:
                return sessionCore.handleValue(record, (CommandValue) obj);
            default:
                VoidResult voidResult = VoidResult.INSTANCE;
                // A released session runs nothing and sends no result, yet VoidResult.INSTANCE is
                // still returned; otherwise the callback runs before result code 0 is sent for
                // request i.
                if (!sessionCore.isReleased()) {
                    ((RendererCallback) obj).onRendererReady(sessionCore.player, record);
                    ResultSender.sendResult(record, i, new SessionResult(0));
                }
                return VoidResult.INSTANCE;
        }
    }

    @Override
    public ImmutableList<Object> getItem(int i, TrackGroupInfo trackGroup, int[] supports) {
        // Builds one TrackCandidate per track, pairing index i2 with supports[i2], so supports
        // needs at least trackGroup.length entries. Every candidate shares the group index i and
        // the SelectionParams held in target.
        ImmutableList.Builder<Object> builder = ImmutableList.builder();
        for (int i2 = 0; i2 < trackGroup.length; i2++) {
            int support = supports[i2];
            SelectionParams params = (SelectionParams) this.target;
            builder.add(new TrackCandidate(i, trackGroup, i2, params, support));
        }
        return builder.build();
    }

    @Override
    public int getRank(Object item) {
        MediaItem entry = (MediaItem) item;
        // The rank is the item's index in the list held by the ObjectRef, or -1 when it is absent;
        // an unset list throws the uninitialized-property exception naming itemList.
        Object element = ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element;
        if (element == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemList");
            throw null;
        }
        return ((List) element).indexOf(entry);
    }

    @Override
    public void onRendererReady(SessionPlayer sessionPlayer, ControllerRecord record) {
        ((PlayerConsumer) this.target).setSurface(sessionPlayer);
    }

    @Override
    public void onBooleanChanged(Object obj) {
        // The screen is refreshed only when the new value is true; a null value would throw on
        // unboxing.
        if (((Boolean) obj).booleanValue()) {
            ((SettingsScreen) this.target).refresh();
        }
    }

    @Override
    public void onConnected(ControllerImpl controllerImpl) {
        switch (this.kind) {
            case 7:
                IMediaSession binder = controllerImpl.sessionBinder;
                Controller controller = controllerImpl.controller;
                // A binder that is already set means a connection result was applied before, so
                // the controller is released instead of taking the result a second time.
                if (binder != null) {
                    Log.w("MCImplBase",
                            "Cannot be notified about the connection result many times. Probably a bug or malicious app.");
                    controller.release();
                } else {
                    ConnectionState state = (ConnectionState) this.target;
                    controllerImpl.sessionBinder = state.sessionBinder;
                    controllerImpl.availableCommands = state.availableCommands;
                    // The intersection of the session and player command sets, together with the
                    // available commands, decides the resolved custom layout.
                    CommandSet commandSet = controllerImpl.intersectedCommands = ControllerImpl.intersect(controllerImpl.sessionCommands = state.sessionCommands, controllerImpl.playerCommands = state.playerCommands);
                    controllerImpl.resolvedLayout = LayoutResolver.resolve(controllerImpl.customLayout = state.customLayout, controllerImpl.availableCommands, commandSet);
                    controllerImpl.playerInfo = state.playerInfo;
                    try {
                        // The death recipient is linked before acceptance. A RemoteException
                        // releases the controller and skips notifyAccepted, and the fields
                        // assigned above stay in place.
                        state.sessionBinder.asBinder().linkToDeath(controllerImpl.deathRecipient, 0);
                    } catch (RemoteException e) {
                        controller.release();
                        return;
                    }
                    TokenData token = controllerImpl.token;
                    int uid = token.impl.getUid();
                    String packageName = token.impl.getPackageName();
                    IMediaSession sessionBinder = state.sessionBinder;
                    Bundle extras = state.tokenExtras;
                    int libraryVersion = state.libraryVersion;
                    int interfaceVersion = state.interfaceVersion;
                    // The connected token takes uid and package from the original token, and
                    // binder, versions and extras from the session's reply.
                    controllerImpl.connectedToken = new TokenData(uid, libraryVersion, interfaceVersion, packageName, sessionBinder, extras);
                    controller.notifyAccepted();
                }
                return;
            default:
                // A snapshot is applied only when connected with no pending requests, strictly
                // newer by event time and accepted by PositionMatcher. For example, a current
                // eventTimeMs of 1000 with a snapshot at 1500 passes the time test, while equal
                // times do not.
                if (controllerImpl.isConnected() && controllerImpl.pendingRequests.isEmpty()) {
                    PositionSnapshot current = controllerImpl.playerInfo.position;
                    long eventTimeMs = current.eventTimeMs;
                    PositionSnapshot snapshot = (PositionSnapshot) this.target;
                    if (eventTimeMs < snapshot.eventTimeMs && PositionMatcher.matches(snapshot, current)) {
                        controllerImpl.playerInfo = controllerImpl.playerInfo.withPosition(snapshot);
                    }
                }
                return;
        }
    }

    @Override
    public void onPlaybackStateChanged(ControllerRecord record) {
        ((SessionCore) this.target).handleController(record);
    }

    @Override
    public boolean performDragAction(View view) {
        int i = BottomSheetDragHandleView.s;
        return ((BottomSheetDragHandleView) this.target).a();
    }

    public ProcessorChain createConfig() {
        // Each call wraps the holder's source, cast to ChainSource, in a new ProcessorChain.
        return new ProcessorChain((ChainSource) (ChainNode) ((ConfigHolder) this.target).source);
    }

    /**
     * Drives a scrollbar thumb from touch events and returns whether a drag is in progress after
     * this event; a disabled controller returns false at once and records nothing.
     */
    public boolean onTouchEvent(Object obj) {
        MotionEvent ev = (MotionEvent) obj;
        ThumbController controller = (ThumbController) this.target;
        if (!controller.enabled) {
            return false;
        }
        float x = ev.getX();
        float y = ev.getY();
        Rect padding = controller.getPadding();
        int action = ev.getAction();
        View thumbView = controller.thumbView;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    boolean dragging = controller.dragging;
                    GlyphRepo scrollView = controller.scrollView;
                    View container = controller.container;
                    int thumbHeight = controller.thumbHeight;
                    // A move starts a drag only when the press began inside the track and the
                    // finger has moved vertically by more than touchSlop. With touchSlop 8 and
                    // downY 100, y 109 starts a drag and y 105 does not.
                    if (!dragging && controller.isInView(controller.trackView, controller.downX, controller.downY) && Math.abs(y - controller.downY) > controller.touchSlop) {
                        // When the press began on the thumb, the drag continues from the previous
                        // y and the current thumb offset, so the thumb does not jump.
                        if (controller.isInView(thumbView, controller.downX, controller.downY)) {
                            controller.dragStartY = controller.lastY;
                            controller.dragStartThumbOffset = controller.thumbOffset;
                        } else {
                            controller.dragStartY = y;
                            // When the press began elsewhere on the track, the thumb is centred
                            // under the finger and the content jumps there at once; y 300, top
                            // padding 20 and thumbHeight 40 give offset 260.
                            int offset = controller.dragStartThumbOffset = (int) (y - padding.top - thumbHeight / 2.0f);
                            Rect padding2 = controller.getPadding();
                            int range = container.getHeight() - padding2.top - padding2.bottom - thumbHeight;
                            int clamped = MiscUtils.clamp(offset, 0, range);
                            // Maps the clamped thumb offset linearly onto the scroll range minus
                            // the container height, with a long product to avoid int overflow.
                            // Range 400, scrollRange 5000, height 1000 and offset 100 give
                            // 4000*100/400 = 1000.
                            scrollView.scrollToOffset((int) ((long) (scrollView.getScrollRange() - container.getHeight()) * clamped / range));
                        }
                        controller.setDragging(true);
                    }
                    if (controller.dragging) {
                        // While dragging, the thumb moves by the finger's travel since dragStartY,
                        // and the content follows through the same mapping.
                        int offset2 = controller.dragStartThumbOffset + (int) (y - controller.dragStartY);
                        Rect padding3 = controller.getPadding();
                        int range2 = container.getHeight() - padding3.top - padding3.bottom - thumbHeight;
                        int clamped2 = MiscUtils.clamp(offset2, 0, range2);
                        scrollView.scrollToOffset((int) ((long) (scrollView.getScrollRange() - container.getHeight()) * clamped2 / range2));
                    }
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    controller.setDragging(false);
                }
            } else {
                // Lifting the finger ends the drag, as a cancel does.
                controller.setDragging(false);
            }
        } else {
            // A down event records the start point; a drag starts only when the thumb is visible
            // (alpha above 0) and was hit, and keeps its offset so later moves are relative to it.
            controller.downX = x;
            controller.downY = y;
            if (thumbView.getAlpha() > 0.0f && controller.isInView(thumbView, x, y)) {
                controller.dragStartY = y;
                controller.dragStartThumbOffset = controller.thumbOffset;
                controller.setDragging(true);
            }
        }
        // lastY is stored after every event so a later drag from the thumb can start from the
        // previous position.
        controller.lastY = y;
        return controller.dragging;
    }
}
