package com.hello.android

import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tests run the app under Robolectric against the backend stand-in, which starts before the app does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.backend
        }
    }
}
