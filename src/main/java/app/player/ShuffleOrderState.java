/*
 * Holds a shuffle seed and an order of item indices, and prints them in one line.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class ShuffleOrderState {
    public final int[] indices;
    public final long seed;

    public ShuffleOrderState(long j, int[] iArr) {
        this.seed = j;
        this.indices = iArr;
    }

    /**
     * Format is the seed, then, when indices is not null, a semicolon and the comma-separated
     * values: seed 42 with [2,0,1] gives "42;2,0,1", an empty array gives "42;" and null gives
     * "42".
     */
    public final String toString() {
        String str;
        try {
            str = String.valueOf(this.seed);
            int[] iArr = this.indices;
            if (iArr != null) {
                Intrinsics.checkNotNullParameter(iArr, "<this>");
                StringBuilder sb = new StringBuilder();
                sb.append((CharSequence) "");
                int i = 0;
                for (int i2 : iArr) {
                    i++;
                    if (i > 1) {
                        sb.append((CharSequence) ",");
                    }
                    sb.append((CharSequence) String.valueOf(i2));
                }
                sb.append((CharSequence) "");
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                str = str + ";" + sb2;
            }
            return str;
        } catch (Throwable th) {
            // rethrow never returns; the throw only tells the compiler the method ends here.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
