/*
 * Each subtype's dialog(context) carries out its whole action. Reindex and ScanFolder cast context
 * to MainActivity, so any other Context makes them throw ClassCastException. In ScanFolder the
 * pick travels through a shared Ref: the single-choice list writes the tapped Folder into it, and
 * the OK button's ItemClickListener is handed both that Ref and the SelectionHandler that scans
 * and reloads. ScanFiles shows no dialog and starts its scan as soon as it is called.
 */
package org.jalvaro.player.ui.fragments

import android.app.AlertDialog
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.widget.Toast
import androidx.media3.common.MediaItem
import kotlin.jvm.internal.Ref
import app.library.Folder
import app.player3.PlayerSettingsHolder
import app.ui2.ItemClickListener
import app.ui2.SelectionHandler
import org.jalvaro.player.MainActivity
import org.jalvaro.player.R

/**
 * The main toolbar's library actions. Reindex asks, then reads the library from the media index
 * again. ScanFolder offers the library's folders and has the media scanner scan the chosen one's
 * files, then reads the library again. ScanFiles has the media scanner scan the music folder.
 * pageIndex is the page shown when asked; neither action depends on it.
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
            val activity = context as MainActivity
            // A null folder list from the settings holder becomes an empty list, so the dialog
            // then offers no choices.
            val folders = (activity.settingsHolderLazy.value as PlayerSettingsHolder).folders.value.orEmpty()
            // Holds the folder picked in the list below. It stays null until the user taps an
            // entry, because the list opens with no item checked (-1).
            val chosen = Ref.ObjectRef<Any?>()
            val handler = SelectionHandler { folder ->
                val paths = (folder as Folder).songs.map { (it as MediaItem).uri.path }.toTypedArray()
                // The completion callback ignores each scanned path and its resulting URI.
                MediaScannerConnection.scanFile(activity, paths, null) { _, _ -> }
                Toast.makeText(activity, R.string.scan_folder_done, Toast.LENGTH_SHORT).show()
                activity.loadLibrary()
            }
            AlertDialog.Builder(context)
                .setTitle(R.string.scan_folder)
                .setSingleChoiceItems(folders.map { it.name }.toTypedArray(), -1) { _, which -> chosen.element = folders[which] }
                .setPositiveButton(android.R.string.ok, ItemClickListener(handler, chosen))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    class ScanFiles(val pageIndex: Int) : GallerySettings() {
        override fun dialog(context: Context) {
            // This is the public Music directory of shared storage. Only its path is passed on, so
            // the scanner is given the directory itself rather than a list of its files.
            val music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            MediaScannerConnection.scanFile(context, arrayOf(music.path), null, null)
            Toast.makeText(context, R.string.scan_files_done, Toast.LENGTH_SHORT).show()
        }
    }
}
