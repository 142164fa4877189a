package org.jalvaro.player

import android.app.Application
import app.support.CrashHandler

class JalvaroApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // An uncaught exception opens the crash report (BugHandlerActivity) through CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(this))
    }

    companion object {
        @JvmField
        var initMarker = 0
    }
}
