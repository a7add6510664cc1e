/*
 * Reads this app's version name and version code from the package manager, giving back an empty
 * name and code 0 when the lookup fails.
 */
package com.hello.android

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object Util {
    /**
     * Get application version name and version code
     * @param context Context
     * @return Pair of versionName and versionCode
     */
    fun getVersion(context: Context): Pair<String, Long> {
        return try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            // A null version name becomes empty text.
            val versionName = pi.versionName ?: ""
            // From API 28 on, longVersionCode is read, which also carries the major part in its
            // high bits. Older releases give only the int code, which is widened to Long.
            val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                pi.versionCode.toLong()
            }
            Pair(versionName, versionCode)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            Pair("", 0L)
        }
    }
}
