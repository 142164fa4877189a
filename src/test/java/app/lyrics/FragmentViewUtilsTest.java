/*
 * Checks the static helpers of FragmentViewUtils under Robolectric, which supplies a real
 * application context, Android views, parcels, binders and a captured log. Each test calls the
 * helpers directly and asserts on what they leave behind: a view's parent and visibility, the
 * object read back from a parcel, built strings, a log entry, or the type of exception thrown on
 * rejected input.
 */
package app.lyrics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import androidx.media3.session.IMediaSession;

@RunWith(RobolectricTestRunner.class)
public class FragmentViewUtilsTest {
    @Test
    public void applyVisibilityAttachesShowsHidesAndRemovesTheView() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        view.setVisibility(View.GONE);
        // The first argument picks the action: 2 attaches the view to the container and makes it
        // visible even though it started as GONE, 3 hides it as GONE, 4 as INVISIBLE, and 1
        // detaches it.
        FragmentViewUtils.applyVisibility(2, view, container);
        assertSame(container, view.getParent());
        assertEquals(View.VISIBLE, view.getVisibility());
        FragmentViewUtils.applyVisibility(3, view, container);
        assertEquals(View.GONE, view.getVisibility());
        FragmentViewUtils.applyVisibility(4, view, container);
        assertEquals(View.INVISIBLE, view.getVisibility());
        FragmentViewUtils.applyVisibility(1, view, container);
        assertNull(view.getParent());
        // A null view throws NullPointerException even for the detach action.
        assertThrows(NullPointerException.class, () -> FragmentViewUtils.applyVisibility(1, null, container));
    }

    @Test
    public void readInterfaceChecksTheTokenAndReturnsTheLocalInterface() {
        Binder binder = new Binder();
        IMediaSession session = () -> binder;
        // Attaching the session under the stub descriptor lets the binder hand back this same
        // local object, which the assertSame below relies on.
        binder.attachInterface(session, IMediaSession.Stub.DESCRIPTOR);
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("token");
        parcel.writeStrongBinder(binder);
        // Reading consumes the parcel, so the position is rewound before each read.
        parcel.setDataPosition(0);
        assertSame(session, FragmentViewUtils.readInterface(parcel, "token"));
        parcel.setDataPosition(0);
        // The same parcel read with a different expected token throws SecurityException instead of
        // returning the session.
        assertThrows(SecurityException.class, () -> FragmentViewUtils.readInterface(parcel, "other"));
    }

    @Test
    public void textHelpersBuildNamesAndMessages() {
        assertEquals("a1", FragmentViewUtils.concatInt("a", 1));
        // A null prefix throws here, while concat2 below prints a null as the text "null".
        assertThrows(NullPointerException.class, () -> FragmentViewUtils.concatInt(null, 1));
        assertEquals("nullb", FragmentViewUtils.concat2(null, "b"));
        assertEquals("abc", FragmentViewUtils.concat3("a", "b", "c"));
        assertEquals("[null]", FragmentViewUtils.concatWithDisplay("[", null, "]"));
        assertEquals("CENTER_Y", FragmentViewUtils.constraintName(9));
        // constraintName throws on an unmapped value, unlike colorName, which returns "null" for
        // one.
        assertThrows(NullPointerException.class, () -> FragmentViewUtils.constraintName(0));
        assertEquals("GREEN", FragmentViewUtils.colorName(2));
        assertEquals("null", FragmentViewUtils.colorName(4));
        // The result is compared with a zero delta, so it must be exactly 18.
        assertEquals(18f, FragmentViewUtils.lerp(5, 1, 2, 10), 0f);

        StringBuilder builder = new StringBuilder("at");
        String text = FragmentViewUtils.appendViewText(new RecyclerView(RuntimeEnvironment.getApplication()), builder);
        assertTrue(text.startsWith("at "));
        // The text goes into the caller's builder after a space, and the returned string is that
        // builder's whole content.
        assertEquals(text, builder.toString());

        FragmentViewUtils.logWithPrefix(7, "value ", "Tag");
        // ShadowLog records the message under its tag, and the number is appended after the
        // prefix: "value " and 7 give "value 7".
        assertEquals("value 7", ShadowLog.getLogsForTag("Tag").get(0).msg);
    }

    @Test
    public void requireAndThrowHelpers() {
        FragmentViewUtils.requireNull(null);
        // Any non-null value is rejected with ClassCastException, not NullPointerException.
        assertThrows(ClassCastException.class, () -> FragmentViewUtils.requireNull("x"));
        assertThrows(ClassCastException.class, () -> FragmentViewUtils.requireNullParcelable(new android.os.Bundle()));
        // throwClassCast throws even when its argument is null.
        assertThrows(ClassCastException.class, () -> FragmentViewUtils.throwClassCast(null));
        FragmentViewUtils.throwIfNullParameter("name", 1);
        NullPointerException e = assertThrows(NullPointerException.class, () -> callerWithNull());
        // The message names the method that called the check, so it must end with this class and
        // callerWithNull; calling the check from another method would change the expected text.
        assertTrue(e.getMessage(), e.getMessage().endsWith("FragmentViewUtilsTest.callerWithNull, parameter name"));
    }

    private static void callerWithNull() {
        lang.NullChecks.checkNotNullParameter(null, "name");
    }
}
