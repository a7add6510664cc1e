/*
 * Login screen driven by LoginViewModel's state LiveData. The button passes the raw username and
 * password to the view model, and observeState reacts to each state it emits. Loading shows
 * progress and disables the button. Error restores both, shows the message and resets the state.
 * Success opens MainActivity as a fresh task and closes this screen. The register and
 * forgot-password links simply open their screens on top.
 */
package com.hello.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.hello.android.databinding.ActivityLoginBinding
import com.hello.android.storage.TokenManager
import com.hello.android.viewmodel.LoginState
import com.hello.android.viewmodel.LoginViewModel
import com.hello.android.viewmodel.LoginViewModelFactory

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    /**
     * The factory receives the TokenManager singleton; viewModels keeps the same view model across
     * configuration changes such as rotation, so a login in flight survives them.
     */
    private val viewModel: LoginViewModel by viewModels {
        LoginViewModelFactory(TokenManager.getInstance(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupClickListeners()
        observeState()
    }

    private fun setupClickListeners() {
        binding.loginButton.setOnClickListener {
            // Validation of empty input is left to the view model, which reports it as Error.
            val username = binding.usernameEditText.text.toString()
            val password = binding.passwordEditText.text.toString()
            viewModel.login(username, password)
        }

        binding.registerTextView.setOnClickListener {
            // RegisterActivity finishes back to this screen, so no intent flags are needed here.
            startActivity(Intent(this, RegisterActivity::class.java))
        }

        binding.forgotPasswordTextView.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
    }

    private fun observeState() {
        // Observed with the activity as lifecycle owner, so updates arrive only while it is at
        // least started, and observation ends on destroy.
        viewModel.state.observe(this) { state ->
            when (state) {
                is LoginState.Idle -> {
                }
                is LoginState.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.loginButton.isEnabled = false
                }
                is LoginState.Success -> {
                    Toast.makeText(this, getString(R.string.login_success), Toast.LENGTH_SHORT).show()
                    val intent = Intent(this, MainActivity::class.java).apply {
                        // Back from the main screen must not return to login.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                    // The progress bar is left visible on success because this screen is finished
                    // right away.
                    finish()
                }
                is LoginState.Error -> {
                    binding.progressBar.visibility = View.GONE
                    binding.loginButton.isEnabled = true
                    Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
                    // LiveData replays its last value, so the error is cleared once shown.
                    viewModel.resetState()
                }
            }
        }
    }
}
