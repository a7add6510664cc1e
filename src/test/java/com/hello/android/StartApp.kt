package com.hello.android

import android.app.Activity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the app as a person would (README: "Start"): the launcher activity from the manifest, against
 * -Dbackend.url or, without it, the backend stand-in in this process; prints the screen it ends on.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            if (System.getProperty("backend.url") == null) AppDriver.backend
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        while (true) {
            println("screen: ${activity.javaClass.simpleName}  ${AppDriver.texts(activity.window.decorView)}")
            AppDriver.settle(5000) { activity.isFinishing }
            activity = AppDriver.next() ?: break
        }
        println("ended on ${activity.javaClass.simpleName}:")
        AppDriver.texts(activity.window.decorView).forEach { println("  $it") }
    }
}
