package k2;

import com.google.common.base.Preconditions;

public abstract class f_2 {
    /** Checks 0 <= index <= size, as Guava's checkPositionIndex does. */
    public static int m(int index, int size) {
        return Preconditions.checkPositionIndex(index, size);
    }

    /** Turns on the cross-fade of an image request. */
    public static void u(w1.f_2 builder) {
        builder.crossfade = true;
    }
}
