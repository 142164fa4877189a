package app.support;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.media3.common.MediaItem;
import org.jalvaro.player.MainActivity;

import app.player.AudioFileTask;
import app.ui.ResourceTask;

public final class MediaActionTask implements O2.a_2 {
    public final Object first;
    public final Object second;
    public final int kind;

    public MediaActionTask(Object obj, int kind, Object obj3) {
        this.kind = kind;
        this.first = obj;
        this.second = obj3;
    }

    @Override
    public final Object a() {
        // kind sets how first and second are cast: 0 activity and optional callback, 1 r1.f_2 and
        // W2.b_2, 2 Context and MediaItem, others Context and Uri.
        switch (kind) {
            case 0:
                // Reports fully drawn only while the flag is still false; then runs the callback,
                // if there is one.
                if (!((MainActivity) first).fullyDrawn) {
                    ((MainActivity) first).reportFullyDrawn();
                }
                O2.a_2 callback = (O2.a_2) second;
                if (callback != null) {
                    callback.a();
                }
                return C2.i_2.c;
            case 1:
                return j1.a_2.C(new C2.e_2((r1.f_2) first, (W2.b_2) second));
            case 2: {
                C2.e_2 loadResult;
                MediaItem musicFile = (MediaItem) second;
                // musicFile.mediaId must hold a numeric media id; anything else throws
                // NumberFormatException.
                long parseLong = Long.parseLong(musicFile.mediaId);
                Uri contentUri = MediaStore.Audio.Media.getContentUri("external");
                Uri withAppendedId = ContentUris.withAppendedId(contentUri, parseLong);
                // From Android 11 on, a missing write permission routes through a delete request.
                if (Build.VERSION.SDK_INT < 30 ||
                        ((Context) first).checkUriPermission(withAppendedId, Binder.getCallingPid(),
                                Binder.getCallingUid(), 2) == 0) {
                    loadResult = new C2.e_2(Boolean.TRUE,
                            new AudioFileTask((Context) first, withAppendedId, new String[]{musicFile.mediaId}, musicFile, 0));
                } else {
                    loadResult =
                            new C2.e_2(Boolean.FALSE, new MediaActionTask((Context) first, 3, withAppendedId));
                }
                C2.e_2 loadResult2;
                // A FALSE flag ends in the error toast and a false result.
                if (!((Boolean) loadResult.g).booleanValue()) {
                    loadResult2 = null;
                } else {
                    // Two nested calls: the task yields a callable whose result is a pair.
                    loadResult2 = (C2.e_2) ((O2.a_2) ((O2.a_2) loadResult.h).a()).a();
                }
                // A null pair, or a non-null first element, counts as failure; otherwise the
                // second element's result is returned.
                if (loadResult2 == null || loadResult2.g != null) {
                    Toast.makeText((Context) first, ((Context) first).getString(2131820617), 1).show();
                    return Boolean.FALSE;
                }
                return (Boolean) ((O2.a_2) loadResult2.h).a();
            }
            default: {
                Context context = (Context) first;
                ContentResolver contentResolver2 = context.getContentResolver();
                // createDeleteRequest exists only on Android 11 (API 30) and up; case 2 builds
                // this kind only there.
                PendingIntent deleteRequest = MediaStore.createDeleteRequest(contentResolver2, j1.a_2.C((Uri) second));
                return new ResourceTask(3, deleteRequest);
            }
        }
    }
}
