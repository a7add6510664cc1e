/*
 * Login screen states: idle, in progress, signed-in username, or error message.
 */
package com.hello.android.viewmodel

sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    data class Success(val username: String) : LoginState()
    data class Error(val message: String) : LoginState()
}
