/*
 * Checks ProviderWrapper in two modes: type 0 instantiates the given MediaSource.Factory class on
 * every get, and type 3 returns the F field of the object it was given.
 */
package app.player2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.source.MediaSource;

import org.junit.Test;

public class ProviderWrapperTest {
    public static class Factory implements MediaSource.Factory {
    }

    @Test
    public void typeZeroMakesANewFactoryEachTimeAndWrapsReflectionFailures() {
        ProviderWrapper wrapper = new ProviderWrapper(0, Factory.class);
        assertTrue(wrapper.get() instanceof Factory);
        assertNotSame(wrapper.get(), wrapper.get());
        // An interface cannot be instantiated, and that reflection failure surfaces as
        // IllegalStateException rather than the raw reflective exception.
        assertThrows(IllegalStateException.class, () -> new ProviderWrapper(0, MediaSource.Factory.class).get());
        y0.C_2 holder = new y0.C_2();
        holder.F = "f";
        assertEquals("f", new ProviderWrapper(3, holder).get());
    }
}
