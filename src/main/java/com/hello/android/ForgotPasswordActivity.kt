/*
 * Password reset by e-mail code, in two steps. The first button asks UserRepository to send a code
 * for the "resetpwd" purpose. The submit button sends the email, the code and the new password to
 * the reset endpoint. A successful send starts a resend countdown on the code button, and its
 * timer is kept so that onDestroy can cancel it. A reset succeeds only on an HTTP success with
 * body code 1, which closes the screen; any other reply shows the server's or the HTTP message.
 */
package com.hello.android

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.hello.android.databinding.ActivityForgotPasswordBinding
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.ResetPasswordRequest
import com.hello.android.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ForgotPasswordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityForgotPasswordBinding
    /**
     * Stays null if no code was ever sent, in which case the ?. call in onDestroy skips the
     * cancel.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupClickListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupClickListeners() {
        binding.getVerificationCodeButton.setOnClickListener {
            val email = binding.emailEditText.text.toString()
            // Only emptiness is checked here; any other rejection comes back through onFailure as
            // its message.
            if (email.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_email), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            sendVerificationCode(email)
        }

        binding.submitButton.setOnClickListener {
            val email = binding.emailEditText.text.toString()
            val code = binding.verificationCodeEditText.text.toString()
            val newPassword = binding.newPasswordEditText.text.toString()
            val confirmPassword = binding.confirmPasswordEditText.text.toString()
            // Only emptiness and the match below are checked; unlike the change-password screen,
            // there is no length rule here.
            if (email.isEmpty() || code.isEmpty() || newPassword.isEmpty() || confirmPassword.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_all_fields), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newPassword != confirmPassword) {
                Toast.makeText(this, getString(R.string.password_mismatch), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            resetPassword(email, code, newPassword)
        }
    }

    private fun sendVerificationCode(email: String) {
        lifecycleScope.launch {
            // There is no withContext here, unlike resetPassword; sendCode returns a result that
            // is handled by the onSuccess and onFailure calls below.
            UserRepository().sendCode(email, "resetpwd")
                .onSuccess {
                    Toast.makeText(this@ForgotPasswordActivity, getString(R.string.verification_code_sent), Toast.LENGTH_SHORT).show()
                    countDownTimer = binding.getVerificationCodeButton.startResendCountdown()
                }
                .onFailure {
                    Toast.makeText(this@ForgotPasswordActivity, it.message, Toast.LENGTH_SHORT).show()
                }
        }
    }

    private fun resetPassword(email: String, code: String, newPassword: String) {
        lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    RetrofitClient.apiService.resetPassword(ResetPasswordRequest(email, code, newPassword))
                }
                val body = resp.body()
                if (resp.isSuccessful && body != null && body.code == 1) {
                    Toast.makeText(this@ForgotPasswordActivity, getString(R.string.password_changed), Toast.LENGTH_SHORT).show()
                    // No result is set, so the caller only sees the screen close.
                    finish()
                } else {
                    // A null body, as on a non-2xx reply, falls back to the HTTP status message.
                    val msg = body?.message ?: resp.message()
                    Toast.makeText(this@ForgotPasswordActivity, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@ForgotPasswordActivity, getString(R.string.network_error, e.message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so that it does not keep running after the screen is gone.
        countDownTimer?.cancel()
    }
}
