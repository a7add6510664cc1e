/*
 * Result of an automatic login: the server's login data or an error message.
 */
package com.hello.android.repository

import com.hello.android.network.model.LoginData

sealed class AutoLoginResult {
    data class Success(val loginData: LoginData) : AutoLoginResult()
    data class Error(val message: String) : AutoLoginResult()
}
