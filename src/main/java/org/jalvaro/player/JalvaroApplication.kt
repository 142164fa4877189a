package org.jalvaro.player

import android.app.Application

class JalvaroApplication : Application()
