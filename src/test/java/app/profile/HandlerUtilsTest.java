/*
 * Checks that a handler from HandlerUtils.createAsyncHandler marks the messages it sends as
 * asynchronous. The 1000 ms delay keeps the message queued rather than dispatched and recycled
 * before it is read.
 */
package app.profile;

import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerUtilsTest {
    @Test
    public void createAsyncHandlerMarksItsMessagesAsynchronous() {
        Handler handler = HandlerUtils.createAsyncHandler(Looper.getMainLooper());
        Message message = Message.obtain();
        handler.sendMessageDelayed(message, 1000);
        assertTrue(message.isAsynchronous());
    }
}
