/*
 * Follows a PlayerBuilder from construction through build(). The bandwidth meter default is set at
 * construction, and the context is set by hand before building. build links the player back to its
 * builder and fills renderers and loadControl, and a second build throws IllegalStateException.
 * The second half makes a real 44100 Hz 16-bit stereo AudioTrack and applies log session ids to it
 * through a PlayerIdentity.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import analytics.LogSessionHolder;
import analytics.PlayerIdentity;
import config.ProcessorChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerBuilderTest {
    @Test
    public void buildsOnceWithDefaultsAndSetsOnlyARealLogSession() {
        PlayerBuilder builder = new PlayerBuilder(0);
        assertSame(LoadDefaults.DEFAULT, builder.bandwidthMeter);
        builder.context = RuntimeEnvironment.getApplication();
        PlayerImpl player = builder.build();
        assertSame(builder, player.builder);
        assertTrue(builder.renderers instanceof ProcessorChain);
        assertSame(builder.context, ((SelectorFactory) builder.loadControl).context);
        assertThrows(IllegalStateException.class, builder::build);

        AudioTrack track = new AudioTrack.Builder().setAudioFormat(new AudioFormat.Builder().setSampleRate(44100)
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()).build();
        // After LOG_SESSION_ID_NONE the track still reports NONE. The named session applied next
        // is then read back from the track as the same id.
        AudioTrackLogUtil.applyLogSessionId(track, new PlayerIdentity(new LogSessionHolder(LogSessionId.LOG_SESSION_ID_NONE)));
        assertEquals(LogSessionId.LOG_SESSION_ID_NONE, track.getLogSessionId());
        LogSessionId session = new LogSessionId("session");
        AudioTrackLogUtil.applyLogSessionId(track, new PlayerIdentity(new LogSessionHolder(session)));
        assertEquals(session, track.getLogSessionId());
    }
}
