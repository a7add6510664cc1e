/*
 * Shows the signed-in account's user ID, email, expiry and password status. It fills these first
 * from values cached by TokenManager, then overwrites them with a server fetch. loadUserInfo runs
 * at creation and again whenever the password screen returns RESULT_OK, and each successful fetch
 * replaces userData. The password row reads userData to tell ChangePasswordActivity, through the
 * "has_password" extra, whether a password exists, so a tap before any fetch succeeds sends false.
 * The email row opens BindEmailActivity without waiting for a result.
 */
package com.hello.android

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.hello.android.databinding.ActivityAccountDetailBinding
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.UserData
import com.hello.android.storage.TokenManager
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountDetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAccountDetailBinding
    /**
     * Null until a fetch returns code 1 with data; a failed or non-1 response keeps whatever value
     * it already held.
     */
    private var userData: UserData? = null

    // Handle result from ChangePasswordActivity
    private val changePasswordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Reload user data
            loadUserInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar and loadUserInfo touch its views.
        binding = ActivityAccountDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        loadUserInfo()
        setupClickListeners()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun loadUserInfo() {
        // First, display from local storage
        val tokenManager = TokenManager.getInstance(this)
        binding.tvUserId.text = tokenManager.getUsername()
        binding.tvEmail.text = tokenManager.getEmail() ?: getString(R.string.not_bound)
        // A stored expiry of 0 shows as "--"; any other millisecond timestamp becomes a
        // medium-length date in the device locale.
        binding.tvExpireTime.text = expireTime(tokenManager.getExpireTime())

        // Set password status text based on email
        val hasEmail = !tokenManager.getEmail().isNullOrEmpty()
        // Before the fetch, a stored non-empty email is taken to mean a password is set; the
        // server's hasPassword replaces this guess once the fetch succeeds.
        if (hasEmail) {
            binding.tvPasswordStatus.text = getString(R.string.change_password)
        } else {
            binding.tvPasswordStatus.text = getString(R.string.password_not_set)
        }

        // Then fetch from server
        lifecycleScope.launch {
            try {
                // The request runs on the IO dispatcher, and the view updates after it resume on
                // the main thread inside lifecycleScope.
                val response = withContext(Dispatchers.IO) {
                    RetrofitClient.apiService.getUserInfo()
                }
                // Only an HTTP success whose body code is 1 updates the screen; other responses
                // leave the cached values showing, with no message.
                if (response.isSuccessful && response.body()?.code == 1) {
                    userData = response.body()?.data
                    userData?.let { data ->
                        binding.tvUserId.text = data.userId
                        binding.tvEmail.text = data.email ?: getString(R.string.not_bound)
                        // The server's expiry is shown as the returned string, without the date
                        // formatting applied to the cached value.
                        binding.tvExpireTime.text = data.expireTime

                        if (data.hasPassword) {
                            binding.tvPasswordStatus.text = getString(R.string.change_password)
                        } else {
                            binding.tvPasswordStatus.text = getString(R.string.password_not_set)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call becomes a short toast with its message, and the
                // cached values stay on screen.
                Toast.makeText(this@AccountDetailActivity, "网络错误: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun expireTime(expireTime: Long): String {
        if (expireTime == 0L) return "--"
        val date = Date(expireTime)
        val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
        return dateFormat.format(date)
    }

    private fun setupClickListeners() {
        binding.itemEmail.setOnClickListener {
            startActivity(Intent(this, BindEmailActivity::class.java))
        }

        binding.itemPassword.setOnClickListener {
            val hasPassword = userData?.hasPassword ?: false
            val intent = Intent(this, ChangePasswordActivity::class.java)
            intent.putExtra("has_password", hasPassword)
            changePasswordLauncher.launch(intent)
        }
    }
}
