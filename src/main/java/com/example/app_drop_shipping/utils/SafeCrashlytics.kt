package com.example.app_drop_shipping.utils

import android.util.Log

// Crashlytics can't be had here: the exception only goes to the Android log
object SafeCrashlytics {

    fun logException(ex: Throwable) {
        runCatching { Log.e("SafeCrashlytics", ex.toString(), ex) }
    }
}
