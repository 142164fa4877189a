// Stands in for media3 session's IMediaSession: a binder interface.
package session;

public interface SessionBinder extends android.os.IInterface {
}
