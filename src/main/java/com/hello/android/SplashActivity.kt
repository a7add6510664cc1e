/*
 * Runs the startup screen: it turns each state published by the view model into status text, a
 * result view, an error toast, an update dialog or navigation away. The view model is built
 * through a factory from this activity and three shared managers for stored keys, tokens and the
 * device id. Navigation to the main or login screen starts a fresh task and finishes the splash.
 * The update dialog's listener calls back into the view model to continue auto login, and an error
 * opens the login screen after a short pause.
 */
package com.hello.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.hello.android.crypto.KeyStorageManager
import com.hello.android.databinding.ActivitySplashBinding
import com.hello.android.network.model.IndexUpdateData
import com.hello.android.storage.TokenManager
import com.hello.android.util.DeviceIdManager
import com.hello.android.viewmodel.SplashState
import com.hello.android.viewmodel.SplashViewModel
import com.hello.android.viewmodel.SplashViewModelFactory
import android.widget.Toast

class SplashActivity : AppCompatActivity() {
    
    private lateinit var binding: ActivitySplashBinding
    
    /**
     * The factory is used only when no view model exists yet for this activity, so an existing
     * model and its state survive a recreated activity.
     */
    private val viewModel: SplashViewModel by viewModels {
        SplashViewModelFactory(
            this,
            KeyStorageManager.getInstance(this),
            TokenManager.getInstance(this),
            DeviceIdManager.getInstance(this)
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // Observation starts only after the binding is set, because every state handler writes to
        // binding views.
        observeState()
    }
    
    private fun observeState() {
        viewModel.state.observe(this) { state ->
            when (state) {
                is SplashState.Initializing -> {
                    binding.statusTextView.text = getString(R.string.status_initializing)
                }
                is SplashState.CheckingKeys -> {
                    binding.statusTextView.text = getString(R.string.status_keys_exist)
                }
                is SplashState.GeneratingKeys -> {
                    binding.statusTextView.text = getString(R.string.status_generating_keys)
                }
                is SplashState.UploadingPublicKey -> {
                    binding.statusTextView.text = getString(R.string.status_uploading_public_key)
                }
                is SplashState.Update -> {
                    // An update state without data shows no dialog and leaves the status text as
                    // it was, so nothing here continues toward login.
                    state.data?.let { showUpdateDialog(it) }
                }
                is SplashState.AutoLoggingIn -> {
                    binding.statusTextView.text = "Auto logging in..."
                }
                is SplashState.Success -> {
                    showSuccess(state.decryptedData)
                }
                is SplashState.Error -> {
                    showError(state.message)
                }
                is SplashState.NavigateToMain -> {
                    navigateToMainActivity()
                }
                is SplashState.NavigateToLogin -> {
                    navigateToLoginActivity()
                }
            }
        }
    }
    
    private fun showSuccess(decryptedData: String) {
        // The decrypted text fills the status_success format argument and the result view, which
        // becomes visible only on this path.
        binding.statusTextView.text = getString(R.string.status_success, decryptedData)
        binding.resultTextView.text = decryptedData
        binding.resultTextView.visibility = View.VISIBLE
    }
    
    private fun showError(message: String) {
        binding.statusTextView.text = message
        // The message goes both to the status text and to a long toast, so it can be read even
        // after the toast fades.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        
        // The error stays on screen for 3000 ms, then the login screen replaces this one.
        binding.root.postDelayed({
            navigateToLoginActivity()
        }, 3000)
    }
    
    private fun navigateToMainActivity() {
        val intent = Intent(this, MainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes every activity in the task, so the new screen
            // becomes its root and Back cannot return here.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }
    
    private fun navigateToLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        finish()
    }
    
    private fun showUpdateDialog(data: IndexUpdateData) {
        // A dialog the system recreated is reused: the listener is held only in a field of the
        // fragment, so it is set again here instead of adding a second dialog.
        val dialog = supportFragmentManager.findFragmentByTag("update_dialog") as? UpdateDialogFragment
            ?: UpdateDialogFragment.newInstance(data)
        // A listener is set on every update state, replacing any earlier one on the same dialog.
        dialog.setListener(object : UpdateDialogFragment.Listener {
            override fun onCancel() {
                // User canceled update, continue with auto login
                viewModel.performAutoLogin()
            }
            // Only a non-forced update resumes auto login, so after a forced update this screen
            // keeps its current state.
            override fun onUpdate(force: Boolean) {
                // If not force update, continue with auto login
                if (!force) {
                    viewModel.performAutoLogin()
                }
            }
        })
        // A dialog found by tag is already added, so it is not shown a second time.
        if (!dialog.isAdded) dialog.show(supportFragmentManager, "update_dialog")
    }
}
