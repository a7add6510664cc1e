/*
 * Screen that either changes an existing password or sets a first one, depending on the
 * has_password extra. onCreate reads that flag before setupToolbar and setupClickListeners, and
 * both of them branch on it. The submit listener checks the fields locally and only then calls
 * changePassword. changePassword sends the request on the IO dispatcher and handles the reply back
 * on the main thread. A reply counts as success only when the HTTP call succeeds and the body's
 * code is 1; otherwise the server's message, or failing that the HTTP status message, is shown.
 */
package com.hello.android

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.hello.android.databinding.ActivityChangePasswordBinding
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.ChangePasswordRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChangePasswordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChangePasswordBinding
    /**
     * Read once in onCreate; both the toolbar title and the submit checks depend on it, so it must
     * be set before they run.
     */
    private var hasPassword = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without a current password (e.g. a new account) the screen sets one instead of changing it.
        hasPassword = intent.getBooleanExtra("has_password", false)
        setupToolbar()
        setupClickListeners()
    }

    private fun setupToolbar() {
        if (hasPassword) {
            binding.toolbar.title = getString(R.string.change_password)
        } else {
            // The field is only hidden here; the submit handler also ignores its contents when
            // hasPassword is false.
            binding.oldPasswordTextInputLayout.visibility = View.GONE
            binding.toolbar.title = getString(R.string.set_password)
        }
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun setupClickListeners() {
        binding.submitButton.setOnClickListener {
            val oldPassword = binding.oldPasswordEditText.text.toString()
            val newPassword = binding.newPasswordEditText.text.toString()
            val confirmPassword = binding.confirmPasswordEditText.text.toString()
            if (hasPassword && oldPassword.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_old_password), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newPassword.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_new_password), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Length counts UTF-16 chars, so "abcde" (5) is rejected and "abcdef" (6) passes; the
            // confirm check below runs only after this one.
            if (newPassword.length < 6) {
                Toast.makeText(this, getString(R.string.password_min_length), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (newPassword != confirmPassword) {
                Toast.makeText(this, getString(R.string.password_mismatch), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Sends null rather than an empty string as the old password when a first password is
            // being set.
            changePassword(if (hasPassword) oldPassword else null, newPassword)
        }
    }

    private fun changePassword(oldPassword: String?, newPassword: String) {
        lifecycleScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    RetrofitClient.apiService.changePassword(ChangePasswordRequest(oldPassword, newPassword))
                }
                val body = resp.body()
                if (resp.isSuccessful && body != null && body.code == 1) {
                    Toast.makeText(this@ChangePasswordActivity, getString(R.string.password_changed), Toast.LENGTH_SHORT).show()
                    // The caller reloads the account details on RESULT_OK.
                    setResult(RESULT_OK)
                    finish()
                } else {
                    // When the body is null, as Retrofit gives for a non-2xx reply, the HTTP
                    // status message is shown instead.
                    val msg = body?.message ?: resp.message()
                    Toast.makeText(this@ChangePasswordActivity, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // e.message may be null, and it is then formatted into the network_error string as
                // the text "null".
                Toast.makeText(this@ChangePasswordActivity, getString(R.string.network_error, e.message), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
