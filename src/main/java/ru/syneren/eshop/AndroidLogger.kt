/*
 * Routes the app's Logger calls to android.util.Log under one tag, and writes errors with their
 * full stack trace.
 */
package ru.syneren.eshop

import android.util.Log
import app.log.Logger

class AndroidLogger(private val tag: String): Logger {
    override fun debug(f: () -> String) {
        Log.i(tag, f())
    }

    override fun info(f: () -> String) {
        Log.d(tag, f())
    }

    override fun error(e: Throwable) {
        Log.e(tag, Log.getStackTraceString(e))
    }
}
