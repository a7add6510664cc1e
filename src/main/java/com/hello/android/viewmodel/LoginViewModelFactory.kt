/*
 * Builds a LoginViewModel around a new AuthRepository that wraps the given TokenManager, and
 * rejects any other class with IllegalArgumentException.
 */
package com.hello.android.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.hello.android.repository.AuthRepository
import com.hello.android.storage.TokenManager

class LoginViewModelFactory(
    private val tokenManager: TokenManager
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for LoginViewModel or any supertype of it, and each call creates a fresh
        // repository.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            val repository = AuthRepository(tokenManager)
            return LoginViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
