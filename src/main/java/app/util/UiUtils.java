/*
 * Static helpers for the screens. They pick a local file out of a media item, pass a cover request
 * and a view's inset setup on to k2 helpers, and turn on background blur for a dialog window.
 */
package app.util;

import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;

import app.imagerequest.RequestBuilder;
import androidx.media3.common.MediaItem;

/**
 * View helpers the screens share.
 */
public final class UiUtils {
    /** The song's file when its media is a local file, else null. */
    public static File getLocalFile(MediaItem file) {
        // A null source and a null uri both give null.
        Uri uri = file.source != null ? file.source.uri : null;
        // Only file: URIs count, so content: or http URIs give null; the File is built from the
        // URI's path.
        return uri != null && "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
    }

    /** The app's settings of a cover request: it cross-fades in. */
    public static void configureRequest(RequestBuilder builder) {
        k2.Helpers.crossfade(builder);
    }

    /** View.applyInsets in Kotlin's defaults-mask form, as k2.LyricsParser.setupView. */
    public static void applyInsets(View view, boolean includeIme, kotlin.jvm.functions.Function1 listener, int mask) {
        // mask is passed on unchanged, so the caller decides which arguments take their defaults.
        k2.LyricsParser.setupView(view, includeIme, listener, mask);
    }

    /** Blurs what is behind a shown dialog's window (API 31 and above). */
    public static void applyDialogWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The radius is written into the window's attributes and takes effect only once
        // setAttributes hands them back.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.setBlurBehindRadius(window.getContext().getResources().getDimensionPixelSize(org.jalvaro.player.R.dimen.dialog_blur_radius));
        window.setAttributes(attributes);
    }
}
