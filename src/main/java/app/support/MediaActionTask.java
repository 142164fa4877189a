/*
 * Small command object whose kind selects one of four jobs: mark the activity fully drawn and run
 * a callback, wrap a Coil fetcher factory with its data class in a one-item list, try to delete an
 * audio item from MediaStore, or build a system delete request for a Uri. The delete job chains
 * through AudioFileTask, whose nested results decide success, and shows a failure toast in every
 * other case.
 */
package app.support;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.media3.common.MediaItem;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jalvaro.player.MainActivity;
import org.jalvaro.player.R;

import app.player.AudioFileTask;
import app.ui.ResourceTask;

public final class MediaActionTask implements Function0<Object> {
    public final Object first;
    public final Object second;
    public final int kind;

    public MediaActionTask(Object obj, int kind, Object obj3) {
        this.kind = kind;
        this.first = obj;
        this.second = obj3;
    }

    @Override
    public final Object invoke() {
        // kind sets how first and second are cast: 0 activity and optional callback, 1
        // Fetcher.Factory and KClass, 2 Context and MediaItem, others Context and Uri.
        switch (kind) {
            case 0:
                // The report is skipped when fullyDrawn is already set, but the callback runs
                // either way.
                if (!((MainActivity) first).fullyDrawn) {
                    ((MainActivity) first).reportFullyDrawn();
                }
                // second may be null, and then only the drawn report happens.
                Function0 callback = (Function0) second;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                return CollectionsKt.listOf(new kotlin.Pair((coil3.fetch.Fetcher.Factory) first, (kotlin.reflect.KClass) second));
            case 2: {
                kotlin.Pair loadResult;
                MediaItem musicFile = (MediaItem) second;
                // musicFile.mediaId must hold a numeric media id; anything else throws
                // NumberFormatException.
                long parseLong = Long.parseLong(musicFile.mediaId);
                // For mediaId "42" this yields the content Uri of item 42 in the external audio
                // collection.
                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.getContentUri("external"), parseLong);
                // From Android 11 on, a missing write permission routes through a delete request.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R ||
                        ((Context) first).checkUriPermission(withAppendedId, Binder.getCallingPid(),
                                Binder.getCallingUid(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == PackageManager.PERMISSION_GRANTED) {
                    loadResult = new kotlin.Pair(Boolean.TRUE,
                            new AudioFileTask((Context) first, withAppendedId, new String[]{musicFile.mediaId}, musicFile, 0));
                } else {
                    loadResult =
                            new kotlin.Pair(Boolean.FALSE, new MediaActionTask((Context) first, 3, withAppendedId));
                }
                kotlin.Pair loadResult2;
                // Without the write permission, loadResult.getFirst() is false, so loadResult2
                // stays null and the failure toast follows.
                if (!((Boolean) loadResult.getFirst()).booleanValue()) {
                    loadResult2 = null;
                } else {
                    // AudioFileTask yields a function whose result yields the Pair; the code below
                    // treats a non-null first element as failure.
                    loadResult2 = (kotlin.Pair) ((Function0) ((Function0) loadResult.getSecond()).invoke()).invoke();
                }
                if (loadResult2 == null || loadResult2.getFirst() != null) {
                    Toast.makeText((Context) first, ((Context) first).getString(R.string.delete_failed), Toast.LENGTH_LONG).show();
                    return Boolean.FALSE;
                }
                // Success path: the Pair's second element is invoked and its Boolean is returned
                // as the outcome.
                return (Boolean) ((Function0) loadResult2.getSecond()).invoke();
            }
            default: {
                ContentResolver contentResolver2 = ((Context) first).getContentResolver();
                // createDeleteRequest exists only from Android 11 (API 30); the PendingIntent is
                // handed to ResourceTask with kind 3.
                PendingIntent deleteRequest = MediaStore.createDeleteRequest(contentResolver2, CollectionsKt.listOf((Uri) second));
                return new ResourceTask(3, deleteRequest);
            }
        }
    }
}
