/*
 * A coroutine body that publishes fetched lyrics to the playback service. When the service has a
 * media session, it copies the List held in the shared Ref into the service's lyrics field and
 * then broadcasts a "get_lyrics" custom command with an empty Bundle. The Ref is shared with
 * whoever created the lambda, so its element must be filled before the body runs.
 */
package app.lyrics;

import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;

import android.os.Bundle;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;

public final class LyricsFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JalvaroPlaybackService service;
    public final Ref.ObjectRef lyricsResult;

    public LyricsFetchContinuation(JalvaroPlaybackService service, Ref.ObjectRef lyricsResult, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.service = service;
        this.lyricsResult = lyricsResult;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a fresh copy from create, so this instance's fields are never changed
        // by a run.
        CoroutineScope scope = (CoroutineScope) obj;
        LyricsFetchContinuation lyricsFetchContinuation = (LyricsFetchContinuation) create(scope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lyricsFetchContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LyricsFetchContinuation(this.service, this.lyricsResult, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed result is a failure, so lyrics are published only after a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        JalvaroPlaybackService jalvaroPlaybackService = this.service;
        MediaSession mediaSession = jalvaroPlaybackService.mediaSession;
        // Without a media session, nothing is stored and nothing is broadcast.
        if (mediaSession != null) {
            // The cast throws ClassCastException if element holds something other than a List. A null
            // passes.
            jalvaroPlaybackService.lyrics = (List) this.lyricsResult.element;
            // The lyrics field is set before the broadcast goes out.
            Bundle bundle = Bundle.EMPTY;
            mediaSession.broadcastCustomCommand(new SessionCommand("get_lyrics", bundle), bundle);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
