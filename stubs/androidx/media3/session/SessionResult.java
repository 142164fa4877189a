// Stands in for media3 session's SessionResult: its result code (0 success, -6 not supported).
package androidx.media3.session;

public final class SessionResult {
    public final int resultCode;

    public SessionResult(int resultCode) {
        this.resultCode = resultCode;
    }
}
