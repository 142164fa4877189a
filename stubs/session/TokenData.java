// Stands in for media3 session's SessionToken (and its impl, itself here): uid, versions, package,
// binder and extras.
package session;

import android.os.Bundle;

import androidx.media3.session.IMediaSession;

/**
 * Stores each constructor argument as given, with no null or range checks.
 */
public final class TokenData {
    public final TokenData impl = this;
    public final int uid;
    public final int libraryVersion;
    public final int interfaceVersion;
    public final String packageName;
    public final IMediaSession binder;
    public final Bundle extras;

    public TokenData(int uid, int libraryVersion, int interfaceVersion, String packageName, IMediaSession binder, Bundle extras) {
        this.uid = uid;
        this.libraryVersion = libraryVersion;
        this.interfaceVersion = interfaceVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.extras = extras;
    }

    public int getUid() {
        return uid;
    }

    public String getPackageName() {
        return packageName;
    }
}
