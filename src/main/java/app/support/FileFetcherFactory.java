/*
 * Coil fetcher factory that accepts only a kotlin.Pair of a File and an optional Size, and returns
 * a FileBitmapFetcher for it; for any other data it returns null, so Coil moves on to other
 * factories.
 */
package app.support;

import android.util.Size;

import java.io.File;

import coil3.fetch.Fetcher;
import coil3.request.Options;

import org.jalvaro.player.JalvaroApplication;

public final class FileFetcherFactory implements Fetcher.Factory {

    @Override
    public final Fetcher create(Object obj, Options loadOptions) {
        int i = JalvaroApplication.initMarker;
        Fetcher fileBitmapFetcher = null;
        kotlin.Pair loadResult = obj instanceof kotlin.Pair ? (kotlin.Pair) obj : null;
        if (loadResult != null) {
            Object second = loadResult.getSecond();
            // A null second element passes, so Pair(file, null) gives a fetcher with no size hint.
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
