// Stands in for coil's RealImageLoader: b enqueues a request. Loading comes with the image jobs;
// here a request is kept and its disposable marks it disposed.
package o1;

import w1.b_2;
import w1.j;

public final class r implements k_2 {
    public j lastRequest;

    public b_2 b(j request) {
        this.lastRequest = request;
        return () -> this.lastRequest = null;
    }
}
