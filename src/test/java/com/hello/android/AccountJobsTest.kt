/*
 * Robolectric tests that drive the account screens end to end: account detail, email binding,
 * changing or setting a password, and logout, plus the user repository on its own. Most tests
 * create an account first. They then follow started activities with next() and wait for network
 * results with settle, which also advances the main looper clock. Results are checked on screen
 * through view texts and toasts, and afterwards against the server by calling the repositories
 * directly.
 */
package com.hello.android

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import com.hello.android.AppDriver.launch
import com.hello.android.AppDriver.next
import com.hello.android.AppDriver.settle
import com.hello.android.AppDriver.start
import com.hello.android.repository.AuthRepository
import com.hello.android.repository.AutoLoginResult
import com.hello.android.repository.UserRepository
import com.hello.android.util.DeviceIdManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class AccountJobsTest : AppTest() {

    /**
     * Collects user id, email and password status in that order, so assertions compare against a
     * three-item list.
     */
    private fun Activity.status() = listOf(text(R.id.tvUserId), text(R.id.tvEmail), text(R.id.tvPasswordStatus))

    /** Opens account detail from Profile and waits for the server's user info. */
    private fun detail(): Activity {
        launch(ProfileActivity::class.java).click(R.id.cardAccountInfo)
        // The screen first shows local values. Waiting until tvUserId equals the stored user id
        // means the server reply has replaced them.
        return next()!!.also { d -> settle { d.text(R.id.tvUserId) == tokens.getUserId() } }
    }

    private fun Activity.fill(vararg fields: Pair<Int, String>) {
        // Only the listed fields are typed; the others keep their earlier text, so a retry can
        // change just one field before submitting again.
        fields.forEach { type(it.first, it.second) }
        click(R.id.submitButton)
    }

    @Test
    fun accountDetailShowsLocalValuesThenServerInfo() {
        val name = account()
        launch(ProfileActivity::class.java).click(R.id.cardAccountInfo)
        // With full = false the activity is only created, so the check below sees the local values
        // before any server reply: the username in the id slot, email unbound and no password set.
        val detail = next(full = false)!!
        val notBound = detail.getString(R.string.not_bound)
        assertEquals(listOf(name, notBound, detail.getString(R.string.password_not_set)), detail.status())
        settle { detail.text(R.id.tvUserId) != name }
        assertEquals(listOf(tokens.getUserId(), notBound, detail.getString(R.string.change_password)), detail.status())
        assertTrue(detail.text(R.id.tvExpireTime).matches(Regex("\\d{4}-\\d\\d-\\d\\d")))
    }

    @Test
    fun bindEmailSendsCodeCountsDownAndBinds() {
        val email = account() + "@mail.example"
        detail().click(R.id.itemEmail)
        val bind = next()!!
        val button = bind.findViewById<View>(R.id.getVerificationCodeButton)
        // The code button checks the email field and the submit button checks that all fields are
        // filled, each with its own toast.
        button.performClick()
        assertEquals(bind.getString(R.string.enter_email), toast())
        bind.click(R.id.submitButton)
        assertEquals(bind.getString(R.string.enter_all_fields), toast())
        bind.type(R.id.emailEditText, email)
        button.performClick()
        settle { toast() == bind.getString(R.string.verification_code_sent) }
        // Counting from the send click, the button is still disabled once the settle time plus 59
        // seconds have passed, and enabled one second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertFalse(button.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(button.isEnabled)
        bind.fill(R.id.verificationCodeEditText to backend.codeFor(email, "bind"), R.id.passwordEditText to "secret2")
        settle { bind.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        // The binding is confirmed against the server with a fresh user info read rather than from
        // the closed screen.
        assertEquals(email, runBlocking { UserRepository().getUserInfo() }.getOrThrow().email)
    }

    @Test
    fun changePasswordAsksOldOneAndChecksNewOnes() {
        val name = account()
        detail().click(R.id.itemPassword)
        val change = next()!!
        // Each local check is hit in turn: a missing old password, then a five-character new one,
        // then a mismatch. Only after all of them pass does the server answer.
        change.click(R.id.submitButton)
        assertEquals(change.getString(R.string.enter_old_password), toast())
        change.fill(R.id.oldPasswordEditText to "wrong1", R.id.newPasswordEditText to "short", R.id.confirmPasswordEditText to "short")
        assertEquals(change.getString(R.string.password_min_length), toast())
        change.fill(R.id.newPasswordEditText to "newpass1", R.id.confirmPasswordEditText to "newpass2")
        assertEquals(change.getString(R.string.password_mismatch), toast())
        change.fill(R.id.confirmPasswordEditText to "newpass1")
        settle { toast() == "Old password is incorrect" }
        assertEquals("Old password is incorrect", toast())
        // Only the old password changes here; the new and confirm fields still hold newpass1 from
        // the earlier fills.
        change.fill(R.id.oldPasswordEditText to "secret1")
        settle { change.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        assertTrue(runBlocking { AuthRepository(tokens).login(name, "newpass1") }.isSuccess)
    }

    @Test
    fun setPasswordWithoutOneThenAccountDetailReloads() {
        // A nanoTime-based ANDROID_ID is written before the device id is read. The cast to Success
        // throws if auto login returns any other result.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "d${System.nanoTime()}")
        val guest = (runBlocking { AuthRepository(tokens).autoLogin(DeviceIdManager.getInstance(app).getDeviceId()) }
            as AutoLoginResult.Success).loginData
        tokens.saveToken(guest.token)
        tokens.saveUserInfo(guest.userId, guest.username)
        val detail = detail()
        assertEquals(detail.getString(R.string.password_not_set), detail.text(R.id.tvPasswordStatus))
        detail.click(R.id.itemPassword)
        // Peeking leaves the intent queued for next() while keeping a copy for the result delivery
        // below.
        val intent = shadowOf(app).peekNextStartedActivity()
        val set = next()!!
        assertEquals(View.GONE, set.findViewById<View>(R.id.oldPasswordTextInputLayout).visibility)
        set.fill(R.id.newPasswordEditText to "setpass1", R.id.confirmPasswordEditText to "setpass1")
        settle { set.isFinishing }
        // Each activity was built on its own, so the result is handed to the detail screen by
        // hand. The detail screen must then reload and show the change password label.
        shadowOf(detail).receiveResult(intent, shadowOf(set).resultCode, null)
        settle { detail.text(R.id.tvPasswordStatus) == detail.getString(R.string.change_password) }
        assertEquals(detail.getString(R.string.change_password), detail.text(R.id.tvPasswordStatus))
        assertTrue(runBlocking { AuthRepository(tokens).login(guest.username, "setpass1") }.isSuccess)
    }

    @Test
    fun logoutClearsSessionAndNextStartDoesNotAutoLogin() {
        account()
        val profile = launch(ProfileActivity::class.java)
        profile.click(R.id.btnLogout)
        assertTrue(next() is LoginActivity)
        assertNull(tokens.getToken())
        assertFalse(tokens.isLoggedIn())
        // A fresh start through the splash screen must also land on login, showing that no session
        // survives for auto login.
        assertTrue(start() is LoginActivity)
    }

    @Test
    fun userRepositoryGivesTheScreensResults() {
        account()
        val email = "${tokens.getUsername()}@mail.example"
        val users = UserRepository()
        runBlocking {
            assertTrue(users.sendCode(email, "bind").isSuccess)
            // A wrong code fails, and the server's message comes through as the exception message.
            assertEquals("Invalid verification code", users.bindEmail(email, "x", "secret2").exceptionOrNull()?.message)
            val bound = users.bindEmail(email, backend.codeFor(email, "bind"), "secret2").getOrThrow()
            assertEquals(email, bound.email)
            // Binding returns the same user record that a fresh user info read gives.
            assertEquals(bound, users.getUserInfo().getOrThrow())
        }
    }
}
