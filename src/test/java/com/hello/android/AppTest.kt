package com.hello.android

import com.hello.android.crypto.KeyStorageManager
import com.hello.android.storage.NodeStorageManager
import com.hello.android.storage.TokenManager
import com.hello.android.util.DeviceIdManager
import com.hello.android.util.LanguageManager
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tests run the app under Robolectric against the backend stand-in, which starts before the app does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val backend get() = AppDriver.backend

    /** Each test gets a new app with empty storage, so the storage singletons must not outlive it. */
    @After
    fun forgetSingletons() {
        listOf(TokenManager::class.java, NodeStorageManager::class.java, DeviceIdManager::class.java,
            LanguageManager::class.java, KeyStorageManager::class.java)
            .forEach { it.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null) }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.backend
        }
    }
}
