/*
 * Gathers unrelated static helpers: an image scale factor, Guava index checks, window-inset setup,
 * showing and hiding the soft keyboard, and a reflective class lookup. Each method stands alone
 * and keeps no state, so they can be called in any order.
 */
package k2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.common.base.Preconditions;

import util.ViewInsetsKt;

/**
 * Static helpers the app's files share; the index checks hand on to Guava's Preconditions.
 */
public abstract class LyricsParser {
    /**
     * The factor that scales a srcWidth x srcHeight image to dstWidth x dstHeight: FIT keeps all of
     * it inside, FILL covers the destination (coil's computeSizeMultiplier).
     */
    public static double computeScale(int srcWidth, int srcHeight, int dstWidth, int dstHeight, scaling.ScaleMode scale) {
        // ScaleMode is mapped to coil's Scale by constant name, so both enums must keep matching
        // names or valueOf throws IllegalArgumentException.
        return util.DecodeUtilsKt.computeSizeMultiplier(srcWidth, srcHeight, dstWidth, dstHeight, coil3.size.Scale.valueOf(scale.name()));
    }

    /**
     * Valid indexes are 0..size-1, so index 3 with size 3 throws IndexOutOfBoundsException, unlike
     * checkPositionIndex, which accepts it; a valid index is returned unchanged.
     */
    public static int checkIndex(int index, int size) {
        return Preconditions.checkElementIndex(index, size);
    }

    /**
     * Requires 0 <= start <= end <= size, so an empty range where start equals end passes.
     */
    public static void checkRange(int start, int end, int size) {
        Preconditions.checkPositionIndexes(start, end, size);
    }

    /** View.applyInsets in Kotlin's defaults-mask form: each set bit leaves that argument at its default. */
    public static void setupView(View view, boolean includeIme, kotlin.jvm.functions.Function1 listener, int mask) {
        // For example, mask 1 forces includeIme to false, mask 2 passes a null listener, and mask
        // 3 does both; the last argument is always true.
        ViewInsetsKt.applyInsets(view, includeIme && (mask & 1) == 0, (mask & 2) == 0 ? listener : null, true);
    }

    /** Focuses view and shows the soft keyboard for it. */
    public static void showKeyboard(Activity activity, View view) {
        // showSoftInput expects the view that has focus, so focus is requested first.
        view.requestFocus();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Only the view's window token is used, so any view attached to the window works; flags 0 sets
     * no extra hide conditions.
     */
    public static void hideKeyboard(Activity activity, View view) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** The named class, or null when it is missing (printed when verbose). */
    public static Class<?> loadClass(String name, boolean verbose) {
        try {
            // When the class is found, Class.forName also initializes it, which runs its static
            // initializers.
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            if (verbose) {
                System.out.println("JSyn: " + name + " not found");
            }
            return null;
        }
    }
}
