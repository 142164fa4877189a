// Stands in for media3 session's SessionResult: g is the result code (0 success, -6 not supported).
package Z0;

public final class a2_2 {
    public final int g;

    public a2_2(int resultCode) {
        this.g = resultCode;
    }
}
