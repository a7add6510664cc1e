/*
 * Sign-up screen. The submit listener checks that all three fields are filled and that the
 * passwords match. register then sends the username and password on the IO dispatcher. The
 * progress bar and the button are switched before the request and restored in finally, so they
 * recover on success, on a server error and on an exception alike. Only an HTTP success with body
 * code 1 closes the screen; otherwise the server's or the HTTP message is shown.
 */
package com.hello.android

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.hello.android.databinding.ActivityRegisterBinding
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.RegisterRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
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
        binding.submitButton.setOnClickListener {
            val username = binding.usernameEditText.text.toString()
            val password = binding.passwordEditText.text.toString()
            val confirmPassword = binding.confirmPasswordEditText.text.toString()
            // There is no length rule here, so a password of any non-empty length is sent.
            if (username.isEmpty() || password.isEmpty() || confirmPassword.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_all_fields), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (password != confirmPassword) {
                Toast.makeText(this, getString(R.string.password_mismatch), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            register(username, password)
        }
    }

    private fun register(username: String, password: String) {
        binding.progressBar.visibility = View.VISIBLE
        // Disabling the button before launching stops a double tap from sending two registrations.
        binding.submitButton.isEnabled = false
        lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    RetrofitClient.apiService.register(RegisterRequest(username, password))
                }
                val body = resp.body()
                if (resp.isSuccessful && body != null && body.code == 1) {
                    // The toast reuses the register string resource as its success text.
                    Toast.makeText(this@RegisterActivity, getString(R.string.register), Toast.LENGTH_SHORT).show()
                    // Login is the screen underneath, so finishing returns there.
                    finish()
                } else {
                    val msg = body?.message ?: resp.message()
                    Toast.makeText(this@RegisterActivity, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@RegisterActivity, getString(R.string.network_error, e.message), Toast.LENGTH_SHORT).show()
            } finally {
                // The finally block runs even after finish() on success, so the views are also
                // reset on a closing screen.
                binding.progressBar.visibility = View.GONE
                binding.submitButton.isEnabled = true
            }
        }
    }
}
