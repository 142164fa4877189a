package app.support;

import android.util.Size;

import java.io.File;

import org.jalvaro.player.JalvaroApplication;

public final class FileFetcherFactory implements r1.f_2 {

    @Override
    public final r1.g_2 a(Object obj, w1.o_2 loadOptions) {
        int i = JalvaroApplication.initMarker;
        r1.g_2 fileBitmapFetcher = null;
        kotlin.Pair loadResult = obj instanceof kotlin.Pair ? (kotlin.Pair) obj : null;
        if (loadResult != null) {
            Object second = loadResult.getSecond();
            if (second != null ? second instanceof Size : true) {
                Object first = loadResult.getFirst();
                File file = first instanceof File ? (File) first : null;
                if (file != null) {
                    fileBitmapFetcher = new FileBitmapFetcher(file, loadOptions, second);
                    return fileBitmapFetcher;
                }
                return null;
            }
            return null;
        }
        return null;
    }
}
