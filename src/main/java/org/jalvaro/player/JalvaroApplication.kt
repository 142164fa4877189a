package org.jalvaro.player

import android.app.Application

class JalvaroApplication : Application() {
    companion object {
        @JvmField
        var initMarker = 0
    }
}
