/*
 * Static helpers with no shared state, callable in any order. applyVisibility moves a fragment's
 * view into or out of its container and sets its visibility from a state code. The other methods
 * are a linear arithmetic helper, string concatenation, name lookups for integer codes, a Binder
 * interface reader, and checks that throw ClassCastException or NullPointerException.
 */
package app.lyrics;

import lang.NullChecks;

import androidx.media3.session.IMediaSession;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentViewUtils {
    public static final void applyVisibility(int finalState, View fragmentView, ViewGroup fragmentContainer) {
        NullChecks.checkNotNullParameter(fragmentView, "view");
        NullChecks.checkNotNullParameter(fragmentContainer, "container");
        // Branches 0 to 3 remove the view, attach and show it, set GONE and set INVISIBLE.
        // Other results do nothing.
        switch (enums.UnboxedEnum.ordinal(finalState)) {
            case 0:
                // Removal happens only when the current parent is a ViewGroup. A view with no
                // parent, or with a parent of another type, is left as it is.
                ViewParent parent = fragmentView.getParent();
                ViewGroup parentAsViewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (parentAsViewGroup != null) {
                    // The toString calls run only when verbose logging is enabled for the
                    // FragmentManager tag.
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        fragmentView.toString();
                        parentAsViewGroup.toString();
                    }
                    parentAsViewGroup.removeView(fragmentView);
                    return;
                }
                return;
            case 1:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    fragmentView.toString();
                }
                ViewParent parent2 = fragmentView.getParent();
                ViewGroup parentAsViewGroup2 = parent2 instanceof ViewGroup ? (ViewGroup) parent2 : null;
                // The view is added to fragmentContainer only when it has no ViewGroup parent. A
                // view already attached to another group stays there and is only made visible.
                if (parentAsViewGroup2 == null) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        fragmentView.toString();
                        fragmentContainer.toString();
                    }
                    fragmentContainer.addView(fragmentView);
                }
                fragmentView.setVisibility(View.VISIBLE);
                return;
            case 2:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    fragmentView.toString();
                }
                fragmentView.setVisibility(View.GONE);
                return;
            case 3:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    fragmentView.toString();
                }
                fragmentView.setVisibility(View.INVISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Computes (f - f2) * f3 + f4, the offset of f from f2 scaled by f3 and shifted by f4. For
     * example, f = 5, f2 = 2, f3 = 3 and f4 = 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float lerp(float f, float f2, float f3, float f4) {
        return ((f - f2) * f3) + f4;
    }

    /**
     * enforceInterface checks the parcel's interface token against str and throws
     * SecurityException on a mismatch. Only then is the strong binder read and wrapped as an
     * IMediaSession through the generated Stub.
     */
    public static IMediaSession readInterface(
            Parcel parcel, String str) {
        parcel.enforceInterface(str);
        IMediaSession session = IMediaSession.Stub.asInterface(parcel.readStrongBinder());
        return session;
    }

    /**
     * Appends the result of the view's E() after whatever appendTo already holds and returns the
     * builder's whole content, so earlier text stays in front.
     */
    public static String appendViewText(RecyclerView recyclerView, StringBuilder appendTo) {
        appendTo.append(recyclerView.E());
        return appendTo.toString();
    }

    public static String concatInt(String prefix, int number) {
        return new StringBuilder(prefix).append(number).toString();
    }

    /**
     * The destination goes through StringBuilder.append(Object), which uses its toString, or the
     * text "null" when the destination is null.
     */
    public static String concatWithDisplay(String prefix, NavDestination display, String suffix) {
        return new StringBuilder(prefix).append(display).append(suffix).toString();
    }

    public static String concat2(String prefix, String suffix) {
        return prefix + suffix;
    }

    public static String concat3(String part1, String part2, String part3) {
        return new StringBuilder(part1).append(part2).append(part3).toString();
    }

    /**
     * Logs a warning under tag whose message is prefix followed by number. For example, prefix
     * "count=" and 7 give "count=7".
     */
    public static void logWithPrefix(int number, String prefix, String tag) {
        androidx.media3.common.util.Log.w(tag, new StringBuilder(prefix).append(number).toString());
    }

    /**
     * Maps codes 1 to 9 to constraint names. Any other code, including 0, reaches throw null,
     * which throws NullPointerException.
     */
    public static String constraintName(int constraint) {
        switch (constraint) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                throw null;
        }
    }

    /**
     * Returns RED, GREEN or BLUE for 1, 2 and 3. Every other value, including 0 and negatives,
     * yields the four-letter string "null", not a null reference.
     */
    public static String colorName(int color) {
        return color != 1
                ? color != 2
                ? color != 3 ? "null" : "BLUE" : "GREEN"
                : "RED";
    }

    /**
     * Only null passes; any non-null argument throws ClassCastException.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Same rule as requireNull, limited to Parcelable arguments.
     */
    public static void requireNullParcelable(Parcelable parcelable) {
        if (parcelable != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws only when checkFlag is 0; any other value returns at once. The frame named in the
     * message is the first one after the run of NullChecks frames, and the exception passes
     * through sanitizeStackTrace before it is thrown.
     */
    public static void throwIfNullParameter(String paramName, int checkFlag) {
        if (checkFlag == 0) {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            String className = NullChecks.class.getName();
            int i = 0;

            // skip to the first frame of the checking class, then past all of its frames
            while (!stackTrace[i].getClassName().equals(className)) {
                i++;
            }
            while (stackTrace[i].getClassName().equals(className)) {
                i++;
            }

            StackTraceElement element = stackTrace[i];
            // For paramName "view" and a calling frame Foo.bar, the message reads: Parameter
            // specified as non-null is null: method Foo.bar, parameter view.
            String message = "Parameter specified as non-null is null: method " +
                    element.getClassName() + "." + element.getMethodName() +
                    ", parameter " + paramName;
            NullPointerException ex = new NullPointerException(message);

            NullChecks.sanitizeStackTrace(ex, NullChecks.class.getName());
            throw ex;
        }
    }

    /**
     * Ignores its argument and throws ClassCastException on every call.
     */
    public static void throwClassCast(Object unused) {
        throw new ClassCastException();
    }
}
