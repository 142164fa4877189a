// Stands in for media3 session's MediaController.Listener: i is onCustomCommand; a controller that
// gets a custom command from its session hands it here. By default it is not supported.
package Z0;

import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public interface w_2 {
    default ListenableFuture<a2_2> i(y_2 controller, X1_2 command, Bundle args) {
        return Futures.immediateFuture(new a2_2(-6));
    }
}
