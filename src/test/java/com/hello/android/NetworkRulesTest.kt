/*
 * Checks the app's network rules. These cover logging in again when a new non-VPN address appears,
 * login by device id, the public-key exchange, and how request and reply bodies are encrypted,
 * sent and kept out of logs. The first three tests talk to the backend. The last uses fakeBackend,
 * so it can read the raw requests and control the raw reply.
 */
package com.hello.android

import android.net.ConnectivityManager
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.provider.Settings
import android.util.Base64
import com.google.gson.JsonParser
import com.hello.android.AppDriver.settle
import com.hello.android.crypto.KeyStorageManager
import com.hello.android.network.RetrofitClient
import com.hello.android.repository.AuthRepository
import com.hello.android.repository.AutoLoginResult
import com.hello.android.repository.KeyRepository
import com.hello.android.util.DeviceIdManager
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

class NetworkRulesTest : AppTest() {
    @Test
    fun newNonVpnAddressLogsInAgainVpnAndSameAddressDoNot() {
        account()
        val manager = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // single() also asserts that the app registered exactly one network callback.
        val callback = manager.networkCallbacks.single()
        var id = 100
        // Each offer uses a new network id so the callback sees a new network; whether a re-login
        // happened is judged by whether the saved token changed.
        fun offer(ip: String, transport: Int, relogin: Boolean) {
            val before = tokens.getToken()
            val network = ShadowNetwork.newInstance(id++)
            manager.setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })
            manager.setLinkProperties(network, LinkProperties().apply { addLinkAddress(LinkAddress("$ip/24")) })
            callback.onAvailable(network)
            // An expected re-login gets up to 5000 to finish; where none is expected, 500 still
            // leaves time for a wrong one to show.
            settle(if (relogin) 5000 else 500) { tokens.getToken() != before }
            assertEquals(relogin, tokens.getToken() != before)
        }
        // A VPN network never triggers a re-login.
        offer("10.8.0.2", NetworkCapabilities.TRANSPORT_VPN, false)
        offer("192.168.1.20", NetworkCapabilities.TRANSPORT_WIFI, true)
        // The same address over another transport does not log in again, so the rule keys on the
        // address and not on the transport; a new cellular address then does.
        offer("192.168.1.20", NetworkCapabilities.TRANSPORT_CELLULAR, false)
        offer("10.20.0.7", NetworkCapabilities.TRANSPORT_CELLULAR, true)
    }

    @Test
    fun deviceLoginReturnsThisDevicesAccount() {
        // A new ANDROID_ID means this device has no account yet, so the first autoLogin creates
        // one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "d${System.nanoTime()}")
        val id = DeviceIdManager.getInstance(app).getDeviceId()
        val login = { (runBlocking { AuthRepository(tokens).autoLogin(id) } as AutoLoginResult.Success).loginData }
        val first = login()
        // A second login with the same id returns the same user, named guest plus its id.
        assertEquals(first.userId, login().userId)
        assertEquals("guest${first.userId}", first.username)
    }

    @Test
    fun uploadedPublicKeyOpensTheStandInsValue() {
        val keys = KeyRepository(KeyStorageManager.getInstance(app))
        val (public, private) = runBlocking { keys.generateAndSaveKeyPair() }
        val sealed = runBlocking { keys.uploadPublicKey(keys.getPublicKeyString()!!) }.getOrThrow()
        // The reply to the uploaded public key must decrypt with the stored private key to a
        // string shaped like a UUID.
        assertTrue(keys.decryptData(sealed, keys.getPrivateKey()!!).matches(Regex("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}")))
        // Encrypts a JSON reply with the public key, so decryptAndParseResponse is tested on a
        // known device_id.
        val reply = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.ENCRYPT_MODE, public) }
            .doFinal("""{"device_id":"d1"}""".toByteArray())
        assertEquals("d1", keys.decryptAndParseResponse(Base64.encodeToString(reply, Base64.NO_WRAP), private).deviceId)
    }

    @Test
    fun bodiesEncryptedReadyBodyPlainRepliesOpenedHeadersSent() {
        // The reply's data is AES-encrypted login JSON whose token contains a slash.
        val reply = """{"code":1,"msg":"ok","data":"${AES256Util.encrypt("""{"token":"t/1","user_id":"7","username":"u"}""")}"}"""
        // Every slash is sent as \/, so getting t/1 back shows that the app undoes that escaping.
        val seen = fakeBackend(reply.replace("/", "\\/"))
        assertEquals("t/1", runBlocking { AuthRepository(tokens).login("u", "p1") }.getOrThrow().token)
        // The ready request's body is a public key with + and / in it.
        runBlocking { RetrofitClient.apiService.uploadPublicKey("AB+/c=") }
        // Takes each request's headers and its data string, with login first and ready second.
        val (login, ready) = seen.map { it.first to JsonParser.parseString(it.second).asJsonObject["data"].asString }
        assertEquals("""{"username":"u","password":"p1"}""", AES256Util.decrypt(login.second))
        // Unlike the login body, the key goes out as given, without AES.
        assertEquals("AB+/c=", ready.second)
        assertEquals(DeviceIdManager.getInstance(app).getDeviceId(), login.first.getFirst("device-id"))
        // Login carries no token header; ready, sent after it, carries the token that login just
        // returned.
        assertEquals(listOf(null, "t/1"), listOf(login.first.getFirst("token"), ready.first.getFirst("token")))
        val logged = ShadowLog.getLogs().joinToString("\n") { it.msg }
        // Neither the password, the encrypted body, the token nor the raw reply may appear in any
        // log message.
        listOf("\"password\":\"p1\"", login.second, "\"token\":\"t/1\"", reply.replace("/", "\\/"))
            .forEach { assertFalse(it, it in logged) }
    }
}
