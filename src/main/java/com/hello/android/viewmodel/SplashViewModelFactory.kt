/*
 * Builds SplashViewModel for ViewModelProvider. Each create call makes a new KeyRepository from
 * the key storage manager and a new AuthRepository from the token manager, and passes the
 * remaining dependencies through unchanged.
 */
package com.hello.android.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.hello.android.crypto.KeyStorageManager
import com.hello.android.repository.AuthRepository
import com.hello.android.repository.KeyRepository
import com.hello.android.storage.TokenManager
import com.hello.android.util.DeviceIdManager

class SplashViewModelFactory(
    private val context: Context,
    private val keyStorageManager: KeyStorageManager,
    private val tokenManager: TokenManager,
    private val deviceIdManager: DeviceIdManager
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of SplashViewModel, and the cast to T is
        // unchecked, hence the suppression.
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            val keyRepository = KeyRepository(keyStorageManager)
            val authRepository = AuthRepository(tokenManager)
            return SplashViewModel(
                context,
                keyRepository,
                authRepository,
                tokenManager,
                deviceIdManager
            ) as T
        }
        // Any other requested class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
