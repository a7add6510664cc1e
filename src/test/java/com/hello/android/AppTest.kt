package com.hello.android

import com.hello.android.crypto.KeyStorageManager
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.RegisterRequest
import com.hello.android.repository.AuthRepository
import com.hello.android.storage.NodeStorageManager
import com.hello.android.storage.TokenManager
import com.hello.android.util.DeviceIdManager
import com.hello.android.util.LanguageManager
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Tests run the app under Robolectric against the backend stand-in, which starts before the app does. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val backend get() = AppDriver.backend
    val app get() = RuntimeEnvironment.getApplication()
    val tokens get() = TokenManager.getInstance(app)
    fun mainScreen() = Robolectric.buildActivity(MainActivity::class.java).setup()
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    private val fakes = mutableListOf<HttpServer>()

    /** Registers a new account (password secret1) and logs in through AuthRepository, which saves the login. */
    fun account(name: String = "u${System.nanoTime()}"): String = name.also {
        runBlocking {
            RetrofitClient.apiService.register(RegisterRequest(it, "secret1"))
            AuthRepository(tokens).login(it, "secret1").getOrThrow()
        }
    }

    /** Points the app at a server answering every request with [reply]; returns the requests it gets. */
    fun fakeBackend(reply: String): List<Pair<Headers, String>> {
        val seen = Collections.synchronizedList(mutableListOf<Pair<Headers, String>>())
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also { fakes += it }
        server.createContext("/") { ex ->
            seen += ex.requestHeaders to String(ex.requestBody.readBytes())
            ex.sendResponseHeaders(200, reply.length.toLong())
            ex.responseBody.use { it.write(reply.toByteArray()) }
        }
        server.start()
        System.setProperty("backend.url", "http://127.0.0.1:${server.address.port}/")
        RetrofitClient.init(tokens, KeyStorageManager.getInstance(app), DeviceIdManager.getInstance(app))
        return seen
    }

    /** Each test gets a new app with empty storage, so the storage singletons must not outlive it. */
    @After
    fun forgetSingletons() {
        fakes.forEach { it.stop(0) }
        System.setProperty("backend.url", backend.url())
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
