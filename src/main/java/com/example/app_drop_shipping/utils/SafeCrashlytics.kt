/*
 * Logs a throwable at error level; runCatching swallows any failure that happens while logging.
 */
package com.example.app_drop_shipping.utils

import android.util.Log

// Stand-in for Firebase Crashlytics: writes to the Android log only
object SafeCrashlytics {

    fun logException(ex: Throwable) {
        runCatching { Log.e("SafeCrashlytics", ex.toString(), ex) }
    }
}
