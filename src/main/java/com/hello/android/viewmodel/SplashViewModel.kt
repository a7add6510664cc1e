/*
 * Drives the splash screen's startup sequence by publishing SplashState values through LiveData.
 * Construction launches a coroutine that makes sure a key pair exists, generating one when none is
 * stored. It then calls the index-update endpoint and compares the minimum version it returns with
 * the installed one. From there it either asks for an update or tries to log in with stored
 * credentials. Each step overwrites the single state value, so observers see the stages in order
 * and finish on navigation, update or error.
 */
package com.hello.android.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.hello.android.Util
import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.EmptyRequest
import com.hello.android.repository.AuthRepository
import com.hello.android.repository.KeyRepository
import com.hello.android.storage.TokenManager
import com.hello.android.util.DeviceIdManager
import java.security.PrivateKey
import kotlinx.coroutines.launch

class SplashViewModel(
    private val context: Context,
    private val keyRepository: KeyRepository,
    private val authRepository: AuthRepository,
    private val tokenManager: TokenManager,
    private val deviceIdManager: DeviceIdManager
) : ViewModel() {

    private val _state = MutableLiveData<SplashState>()
    val state: LiveData<SplashState> = _state

    init {
        initialize()
    }

    private fun initialize() {
        viewModelScope.launch {
            _state.value = SplashState.CheckingKeys
            try {
                // When keys are stored, the saved private key is read, and it may come back null;
                // otherwise a new pair is generated and saved, and its second element is used as
                // the private key.
                val privateKey = if (keyRepository.hasKeys()) {
                    keyRepository.getPrivateKey()
                } else {
                    _state.value = SplashState.GeneratingKeys
                    val keys = keyRepository.generateAndSaveKeyPair()
                    keys.second
                }

                // A null key ends startup in Error before any network call is made.
                if (privateKey == null) {
                    _state.value = SplashState.Error("Private key not found")
                    return@launch
                }

                uploadPublicKeyAndAutoLogin(privateKey)
            } catch (e: Exception) {
                _state.value = SplashState.Error("Initialization failed: ${e.message}")
            }
        }
    }

    private suspend fun uploadPublicKeyAndAutoLogin(privateKey: PrivateKey) {
        val token = tokenManager.getToken()
        performIndex(token)
    }

    private suspend fun performIndex(token: String?) {
        _state.value = SplashState.Initializing
        try {
            val request = EmptyRequest()
            val response = RetrofitClient.apiService.indexUpdate(request)

            // Success needs both an HTTP success status and a body code of 1; a null body fails
            // this check.
            if (response.isSuccessful && response.body()?.code == 1) {
                val data = response.body()?.data

                val currentVersionCode = Util.getVersion(context)
                // A missing data object or min field becomes 0, which never forces an update. For
                // example, min 12 against an installed value of 10 gives Update, while min 10 goes
                // on to auto-login.
                val minVersionCode = data?.min?.toLong() ?: 0L

                if (minVersionCode > currentVersionCode.second) {
                    _state.value = SplashState.Update(data)
                } else {
                    performAutoLogin(token)
                }
            } else {
                // Prefers the server's body message and falls back to the HTTP status message.
                val statusMessage = response.body()?.message ?: response.message()
                _state.value = SplashState.Error("IndexUpdate failed: $statusMessage")
            }
        } catch (e: Exception) {
            // Because performAutoLogin runs inside this try, an exception thrown during login is
            // also reported here with the IndexUpdate prefix.
            _state.value = SplashState.Error("IndexUpdate failed: ${e.message}")
        }
    }

    /**
     * Sends the user to the login screen when either stored credential is null or empty; only a
     * successful login result leads to the main screen.
     */
    private suspend fun performAutoLogin(token: String?) {
        _state.value = SplashState.AutoLoggingIn

        val username = tokenManager.getLoginUser()
        val password = tokenManager.getLoginPwd()

        if (username.isNullOrEmpty()) {
            _state.value = SplashState.NavigateToLogin
            return
        }

        if (password.isNullOrEmpty()) {
            // No password saved, navigate to login
            _state.value = SplashState.NavigateToLogin
            return
        }

        // 尝试登录
        val result = authRepository.login(username, password)
        if (result.isSuccess) {
            // 登录成功，直接进入主页面
            _state.value = SplashState.NavigateToMain
        } else {
            // 登录失败，跳转到登录页让用户手动登录
            _state.value = SplashState.NavigateToLogin
        }
    }


    /**
     * Public entry point that runs auto-login on its own, without the version check, passing a
     * null token.
     */
    fun performAutoLogin() {
        viewModelScope.launch {
            performAutoLogin(null)
        }
    }

    /**
     * Lets the UI jump straight to the main screen, bypassing login.
     */
    fun navigateToMain() {
        _state.value = SplashState.NavigateToMain
    }
}
