/*
 * Walks the start-up screens, namely splash, login, register and password reset, against the
 * backend. AppDriver's start, launch, next and settle follow the app from one screen to the next.
 * start() gives the screen the app ends on from a cold start, which shows whether a saved login
 * was accepted. Some tests change backend state (the minimum version) or read it (codeFor), and
 * the one that changes it puts it back.
 */
package com.hello.android

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.hello.android.AppDriver.launch
import com.hello.android.AppDriver.next
import com.hello.android.AppDriver.settle
import com.hello.android.AppDriver.start
import com.hello.android.crypto.KeyStorageManager
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.RegisterRequest
import com.hello.android.repository.UserRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartJobsTest : AppTest() {

    private fun LoginActivity.logIn(name: String, password: String) {
        type(R.id.usernameEditText, name)
        type(R.id.passwordEditText, password)
        click(R.id.loginButton)
    }

    @Test
    fun splashKeepsItsKeysAndAutoLogsInOnlyWithAcceptedLogin() {
        // With no saved login, start ends on the login screen, and by then the splash has stored a
        // public key.
        assertTrue(start() is LoginActivity)
        val key = KeyStorageManager.getInstance(app).getPublicKeyString()
        assertNotNull(key)
        val name = account()
        assertTrue(start() is MainActivity)
        // A later start reuses the stored key instead of making a new one.
        assertEquals(key, KeyStorageManager.getInstance(app).getPublicKeyString())
        // After a wrong password is saved, the next auto-login is refused, so start falls back to
        // the login screen.
        tokens.saveLoginInfo(name, "wrong1")
        assertTrue(start() is LoginActivity)
    }

    @Test
    fun refusedVersionCheckShowsErrorThenLogin() {
        // Every request gets code 0 here, so the splash's first request, the version check, fails
        // with the server's message.
        fakeBackend("""{"code":0,"msg":"Closed for maintenance","data":null}""")
        val splash = launch(SplashActivity::class.java)
        settle { toast() != null }
        assertEquals("IndexUpdate failed: Closed for maintenance", toast())
        // The same message shows in both the toast and the splash's status text.
        assertEquals(toast(), splash.text(R.id.statusTextView))
        // The splash is still open right after the error and only finishes later, leading to the
        // login screen.
        assertFalse(splash.isFinishing)
        settle { splash.isFinishing }
        assertTrue(next() is LoginActivity)
    }

    @Test
    fun forcedUpdateShowsVersionUpdateOpensUrlLaterAutoLogsIn() {
        account()
        // Raises the minimum above the app's version so the update is forced. finally puts it
        // back, because backend state is not reset between tests.
        backend.setMinVersion("11")
        try {
            val splash = launch(SplashActivity::class.java)
            settle { splash.supportFragmentManager.findFragmentByTag("update_dialog") != null }
            val dialog = (splash.supportFragmentManager.findFragmentByTag("update_dialog") as DialogFragment).requireDialog()
            // The message gives the new version as 1.11.
            assertEquals(splash.getString(R.string.update_message, "1.11"), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
            dialog.findViewById<View>(R.id.btnUpdate).performClick()
            // The download intent is read from the application's shadow, as that is where it is
            // started.
            val download = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, download.action)
            assertEquals("https://download.example.com/hello-1.11.apk", download.dataString)
            // Later closes the dialog and the splash goes on to auto-login, ending on the main
            // screen.
            dialog.findViewById<View>(R.id.btnLater).performClick()
            settle { splash.isFinishing }
            assertTrue(next() is MainActivity)
        } finally {
            backend.setMinVersion("1")
        }
    }

    @Test
    fun loginChecksFieldsShowsRefusalAndSavesLoginForNextStart() {
        val name = "u${System.nanoTime()}"
        // Registers through the API without logging in, so no login is saved yet.
        runBlocking { RetrofitClient.apiService.register(RegisterRequest(name, "secret1")) }
        val login = launch(LoginActivity::class.java)
        login.click(R.id.loginButton)
        // Empty fields are refused on the device with this prompt, before any request is made.
        assertEquals("请输入用户名和密码", toast())
        login.logIn(name, "wrong1")
        settle { toast() == "Invalid username or password" }
        assertEquals("Invalid username or password", toast())
        login.logIn(name, "secret1")
        settle { login.isFinishing }
        assertTrue(next() is MainActivity)
        assertEquals(name, tokens.getLoginUser())
        // The successful login was saved, so a cold start now logs in by itself.
        assertTrue(start() is MainActivity)
    }

    @Test
    fun registerFromLoginThenLogInAndTakenNameRefused() {
        val name = "u${System.nanoTime()}"
        val login = launch(LoginActivity::class.java)
        // Each call goes from the login screen to registration and submits the same name and
        // password.
        val register = {
            login.click(R.id.registerTextView)
            next()!!.apply {
                listOf(R.id.usernameEditText to name, R.id.passwordEditText to "secret1", R.id.confirmPasswordEditText to "secret1")
                    .forEach { type(it.first, it.second) }
                click(R.id.submitButton)
            }
        }
        val first = register()
        settle { first.isFinishing }
        // A successful registration finishes its screen and returns to login.
        assertTrue(first.isFinishing)
        register()
        settle { toast() == "Username already exists" }
        // A second registration of the same name stays open and shows the server's refusal.
        assertEquals("Username already exists", toast())
        login.logIn(name, "secret1")
        settle { login.isFinishing }
        assertTrue(next() is MainActivity)
    }

    @Test
    fun forgotPasswordResetsWithEmailedCodeAndRefusesWrongOne() {
        val name = account()
        val email = "$name@mail.example"
        runBlocking {
            // Binds an email first, using the bind code read back from the backend. The reset
            // below is expected to need a bound email.
            UserRepository().sendCode(email, "bind")
            UserRepository().bindEmail(email, backend.codeFor(email, "bind"), "secret1").getOrThrow()
        }
        val login = launch(LoginActivity::class.java)
        login.click(R.id.forgotPasswordTextView)
        val forgot = next()!!
        forgot.type(R.id.emailEditText, email)
        forgot.click(R.id.getVerificationCodeButton)
        settle { toast() == forgot.getString(R.string.verification_code_sent) }
        // The reset code sent to this email; putting x in front makes it wrong.
        val code = backend.codeFor(email, "resetpwd")
        listOf(R.id.verificationCodeEditText to "x$code", R.id.newPasswordEditText to "newpass1", R.id.confirmPasswordEditText to "newpass1")
            .forEach { forgot.type(it.first, it.second) }
        forgot.click(R.id.submitButton)
        settle { toast() == "Invalid verification code" }
        assertEquals("Invalid verification code", toast())
        // Retyping the right code into the same screen lets the reset go through.
        forgot.type(R.id.verificationCodeEditText, code)
        forgot.click(R.id.submitButton)
        settle { forgot.isFinishing }
        // The new password now works for login.
        login.logIn(name, "newpass1")
        settle { login.isFinishing }
        assertTrue(next() is MainActivity)
    }
}
