/*
 * Runs once at process start, when the application object is created. It sends every thread's
 * uncaught exceptions to CrashHandler. It then waits for the first frame before scheduling
 * AppLocalesInitTask on a handler of the main looper.
 */
package org.jalvaro.player

import android.app.Application
import android.os.Looper
import app.profile.AppLocalesInitTask
import app.profile.ChoreographerUtils
import app.profile.HandlerUtils
import app.support.CrashHandler

class JalvaroApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // An uncaught exception opens the crash report (BugHandlerActivity) through CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
        // The profile install (ProfileInstallerInitializer's start): after the first frame and a
        // delay, AppLocalesInitTask kind 0 moves it to a background thread.
        ChoreographerUtils.postOnNextFrame {
            // 5000L is in milliseconds, so the task is posted about five seconds after that first
            // frame.
            HandlerUtils.createAsyncHandler(Looper.getMainLooper()).postDelayed(AppLocalesInitTask(this, 0), 5000L)
        }
    }

    companion object {
        @JvmField
        var initMarker = 0
    }
}
