/*
 * Lists the splash screen's UI states: progress steps for key checking, key generation, public-key
 * upload and auto-login; navigation to main or login; and results carrying decrypted text, an
 * error message or nullable update data.
 */
package com.hello.android.viewmodel

import com.hello.android.network.model.IndexUpdateData

/**
 * 闪屏页UI状态
 */
sealed class SplashState {
    object Initializing : SplashState()
    object CheckingKeys : SplashState()
    object GeneratingKeys : SplashState()
    object UploadingPublicKey : SplashState()
    object AutoLoggingIn : SplashState()
    object NavigateToMain : SplashState()
    object NavigateToLogin : SplashState()
    data class Success(val decryptedData: String) : SplashState()
    data class Error(val message: String) : SplashState()
    data class Update(val data: IndexUpdateData?) : SplashState()
}
