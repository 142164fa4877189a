/*
 * Coroutine body that makes sure the folders the app writes to exist: Downloads/Jalvaro, its logs
 * subfolder, and the activity's external cache folder. invoke builds a fresh instance through
 * create and runs invokeSuspend on it directly; the body has no suspension points, so the whole
 * job finishes inside that call.
 */
package app.support;

import android.os.Environment;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jalvaro.player.MainActivity;

public final class LogDirectorySetup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public LogDirectorySetup(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    /**
     * Each invocation runs on a fresh copy built by create, then returns the unit value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        LogDirectorySetup setup = (LogDirectorySetup) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance keeps the captured activity and takes the caller's continuation.
        return new LogDirectorySetup(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result carries a failure, before any folder work.
        ResultKt.throwOnFailure(obj);
        File externalStoragePublicDirectory =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(externalStoragePublicDirectory, "Jalvaro");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(file, "logs");
        if (!file2.exists()) {
            file2.mkdirs();
        }
        File externalCacheDir = this.activity.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, and then this step
        // is skipped.
        if (externalCacheDir != null && !externalCacheDir.exists()) {
            externalCacheDir.mkdirs();
        }
        return Unit.INSTANCE;
    }
}
