// Stands in for Guava's FutureCallback under the names LastPlayedManager uses: it is that interface,
// onResult its onSuccess and onLoadFailed its onFailure.
package app.executor;

import com.google.common.util.concurrent.FutureCallback;

public interface ResultCallback extends FutureCallback<Object> {
    void onResult(Object result);

    void onLoadFailed(Throwable throwable);

    @Override
    default void onSuccess(Object result) {
        onResult(result);
    }

    @Override
    default void onFailure(Throwable throwable) {
        onLoadFailed(throwable);
    }
}
