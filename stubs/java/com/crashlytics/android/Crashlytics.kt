// Stand-in for Crashlytics: log() only writes to the Android log.
package com.crashlytics.android

import android.util.Log

object Crashlytics {
    @JvmStatic
    fun log(priority: Int, tag: String?, msg: String?) {
        // Log.println takes no null message.
        Log.println(priority, tag, msg ?: "")
    }
}
