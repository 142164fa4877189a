// Stands in for media3 session's binder interface to a session (IMediaSession).
package Z0;

import android.os.IInterface;

public interface l_2 extends IInterface {
}
