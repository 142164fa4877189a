package app.lyrics;

import C2.i_2;

import I2.h_2;

import O2.p_2;

import P2.o_2;

import androidx.media3.session.MediaSession;
import androidx.media3.session.SessionCommand;

import Z2.u_2;

import android.os.Bundle;

import java.util.List;

import org.jalvaro.player.logic.services.JalvaroPlaybackService;

public final class LyricsFetchContinuation extends h_2 implements p_2 {
    public final JalvaroPlaybackService service;
    public final o_2 lyricsResult;

    public LyricsFetchContinuation(JalvaroPlaybackService service, o_2 lyricsResult, G2.d_2 continuation) {
        super(continuation);
        this.service = service;
        this.lyricsResult = lyricsResult;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        // Each call works on a fresh copy from i, so this instance's fields are never changed by a
        // run.
        u_2 scope = (u_2) obj;
        LyricsFetchContinuation lyricsFetchContinuation = (LyricsFetchContinuation) i((G2.d_2) obj2, scope);
        i_2 unit = i_2.c;
        lyricsFetchContinuation.k(unit);
        return unit;
    }

    @Override
    public final G2.d_2 i(G2.d_2 continuation, Object obj) {
        return new LyricsFetchContinuation(this.service, this.lyricsResult, continuation);
    }

    @Override
    public final Object k(Object obj) {
        j1.a_2.J(obj);
        JalvaroPlaybackService jalvaroPlaybackService = this.service;
        MediaSession mediaSession = jalvaroPlaybackService.mediaSession;
        // Lyrics are stored only while a media session exists. Otherwise the result is dropped.
        if (mediaSession != null) {
            // The cast throws ClassCastException if g holds something other than a List. A null
            // passes.
            jalvaroPlaybackService.lyrics = (List) this.lyricsResult.g;
            Bundle bundle = Bundle.EMPTY;
            // The list is stored before the "get_lyrics" command is sent with an empty bundle.
            mediaSession.broadcastCustomCommand(new SessionCommand("get_lyrics", bundle), bundle);
            return i_2.c;
        }
        return i_2.c;
    }
}
