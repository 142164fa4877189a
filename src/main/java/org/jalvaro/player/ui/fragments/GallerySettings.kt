package org.jalvaro.player.ui.fragments

import android.app.AlertDialog
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import org.jalvaro.player.MainActivity
import org.jalvaro.player.R

/**
 * The main toolbar's library actions. Reindex asks, then reads the library from the media index
 * again; ScanFolder and ScanFiles act on the page at pageIndex.
 */
sealed class GallerySettings {
    abstract fun dialog(context: Context)

    object Reindex : GallerySettings() {
        override fun dialog(context: Context) {
            AlertDialog.Builder(context)
                .setTitle(R.string.reindex_tracks)
                .setPositiveButton(android.R.string.ok) { _, _ -> (context as MainActivity).loadLibrary() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    class ScanFolder(val pageIndex: Int) : GallerySettings() {
        override fun dialog(context: Context) {
            Reindex.dialog(context)
        }
    }

    class ScanFiles(val pageIndex: Int) : GallerySettings() {
        override fun dialog(context: Context) {
            val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            MediaScannerConnection.scanFile(context, arrayOf(music.path), null, null)
        }
    }
}
