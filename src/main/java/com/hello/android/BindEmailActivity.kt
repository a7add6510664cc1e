/*
 * Lets the user attach an email to their account. One button requests a verification code for the
 * typed address, and another submits the address, code and password together. Both requests run on
 * the IO dispatcher inside lifecycleScope. A reply counts as success only with an HTTP success
 * status and a body whose code equals 1; otherwise a message is toasted. A sent code starts a
 * 60-second countdown on the send button, kept so onDestroy can cancel it, while a successful bind
 * returns RESULT_OK and closes the screen.
 */
package com.hello.android

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.hello.android.databinding.ActivityBindEmailBinding
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.BindEmailRequest
import com.hello.android.network.model.SendCodeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BindEmailActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBindEmailBinding
    /**
     * Holds the most recent resend countdown and stays null until a code has been sent
     * successfully.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBindEmailBinding.inflate(layoutInflater)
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
            // Only emptiness is checked here, so any non-empty text is sent as the address.
            if (email.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_email), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            sendVerificationCode(email)
        }

        binding.submitButton.setOnClickListener {
            val email = binding.emailEditText.text.toString()
            val code = binding.verificationCodeEditText.text.toString()
            val password = binding.passwordEditText.text.toString()
            if (email.isEmpty() || code.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_all_fields), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            bindEmail(email, code, password)
        }
    }

    private fun sendVerificationCode(email: String) {
        lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    RetrofitClient.apiService.sendCode(SendCodeRequest(email, "bind"))
                }
                val body = resp.body()
                if (resp.isSuccessful && body != null && body.code == 1) {
                    Toast.makeText(this@BindEmailActivity, getString(R.string.verification_code_sent), Toast.LENGTH_SHORT).show()
                    startCountdown()
                } else {
                    // Shows the body's message, or the HTTP status message when the body or its
                    // message is null.
                    val msg = body?.message ?: resp.message()
                    Toast.makeText(this@BindEmailActivity, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Thrown failures, such as connection errors, put the exception message into the
                // network_error text.
                Toast.makeText(this@BindEmailActivity, getString(R.string.network_error, e.message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun bindEmail(email: String, code: String, password: String) {
        lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    RetrofitClient.apiService.bindEmail(BindEmailRequest(email, code, password))
                }
                val body = resp.body()
                if (resp.isSuccessful && body != null && body.code == 1) {
                    Toast.makeText(this@BindEmailActivity, getString(R.string.bind_success), Toast.LENGTH_SHORT).show()
                    // Tells the activity that started this screen that the bind succeeded, before
                    // finish returns to it.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    val msg = body?.message ?: resp.message()
                    Toast.makeText(this@BindEmailActivity, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@BindEmailActivity, getString(R.string.network_error, e.message), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun startCountdown() {
        // The button stays disabled while the countdown runs, so it cannot be clicked to start
        // another timer until this one finishes.
        countDownTimer = binding.getVerificationCodeButton.startResendCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks that would otherwise keep updating the button after the activity
        // is destroyed.
        countDownTimer?.cancel()
    }
}

/** Disables this send-code button until a new code may be requested, showing the seconds left. */
internal fun Button.startResendCountdown(): CountDownTimer {
    isEnabled = false
    // A 60000 ms total with 1000 ms ticks gives roughly one label update per second for a minute.
    return object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division rounds the seconds down, so 59400 ms remaining shows 59.
            text = context.getString(R.string.resend_code_timer, (millisUntilFinished / 1000).toString())
        }

        override fun onFinish() {
            // Runs when the minute ends, enabling the button again and restoring its label so a
            // new code can be requested.
            isEnabled = true
            text = context.getString(R.string.resend_code)
        }
    }.start()
}
