/*
 * Pairs the token from a successful login with the user built from it.
 */
package com.hello.android.repository

import com.hello.android.network.model.UserInfo

data class LoginResult(
    val token: String,
    val user: UserInfo
)
