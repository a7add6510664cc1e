/*
 * Wraps the login API for the app. Each network method sends a request through the shared Retrofit
 * client and counts as successful only when the HTTP call succeeds, the body code is 1 and data is
 * present. Every other outcome, including thrown exceptions, is returned as an error value rather
 * than thrown. login and relogin save the token, credentials and user details through the
 * TokenManager before returning, while autoLogin saves nothing. relogin depends on credentials
 * saved by an earlier login, and logout clears them along with the session.
 */
package com.hello.android.repository

import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.AutoLoginRequest
import com.hello.android.network.model.LoginRequest
import com.hello.android.network.model.UserInfo
import com.hello.android.storage.TokenManager

class AuthRepository(private val tokenManager: TokenManager) {

    /**
     * Resolves to Success only with non-null data. An absent body or a body code other than 1
     * becomes Error.
     */
    suspend fun autoLogin(deviceId: String): AutoLoginResult {
        return try {
            val response = RetrofitClient.apiService.autoLogin(AutoLoginRequest(deviceId))
            // An HTTP 200 whose body code is 0 still fails this check and falls through to the
            // error branch.
            if (response.isSuccessful && response.body()?.code == 1) {
                val data = response.body()?.data
                if (data != null) {
                    AutoLoginResult.Success(data)
                } else {
                    AutoLoginResult.Error("No login data in response")

                }
            } else {
                // Prefers the server's own message and falls back to the HTTP status message, for
                // example when an HTTP 500 has no parsed body.
                AutoLoginResult.Error(response.body()?.message ?: response.message())

            }
        } catch (e: Exception) {
            // Network or parsing exceptions end here, with fixed text when the exception carries
            // no message.
            AutoLoginResult.Error(e.message ?: "Auto login failed")
        }
    }

    suspend fun login(username: String, password: String): Result<LoginResult> {
        return try {
            val response = RetrofitClient.apiService.login(LoginRequest(username, password))
            if (response.isSuccessful && response.body()?.code == 1) {
                val data = response.body()?.data
                if (data != null) {
                    // Saves in a fixed order: the token, then the credentials, then the user
                    // fields. createtime goes into the returned UserInfo but is not passed to
                    // saveUserInfo.
                    tokenManager.saveToken(data.token)

                    // Stores the username and password as entered, not the server's username.
                    // relogin reads these values back later.
                    tokenManager.saveLoginInfo(username, password)
                    tokenManager.saveUserInfo(data.userId, data.username, data.email, data.isvip, data.vipexpiretime)
                    Result.success(
                        LoginResult(
                            token = data.token,
                            user = UserInfo(
                                id = data.userId,
                                username = data.username,
                                email = data.email,
                                isVip = data.isvip,
                                createtime = data.createtime,
                                vipexpiretime = data.vipexpiretime
                            )
                        )
                    )
                } else {
                    Result.failure(Exception("Login data is null"))
                }
            } else {
                Result.failure(Exception(response.body()?.message ?: response.message()))
            }
        } catch (e: Exception) {

            // Callers inspect the Result instead of catching. The original exception is kept as
            // the failure cause.
            Result.failure(e)
        }
    }

    /**
     * Repeats login using only the stored credentials, then saves the fresh token and user details
     * the same way.
     */
    suspend fun relogin(): Result<LoginResult> {
        return try {
            val username=tokenManager.getLoginUser()
            val password=tokenManager.getLoginPwd()
            // A missing or empty credential throws before any network call. The catch below turns
            // it into Result.failure carrying this exception.
            if(username.isNullOrEmpty()||password.isNullOrEmpty()){
                throw NullPointerException("username、password isNullOrEmpty")
            }
            val response = RetrofitClient.apiService.login(LoginRequest(username, password))
            if (response.isSuccessful && response.body()?.code == 1) {
                val data = response.body()?.data
                if (data != null) {
                    tokenManager.saveToken(data.token)
                    tokenManager.saveLoginInfo(username, password)
                    tokenManager.saveUserInfo(data.userId, data.username, data.email, data.isvip, data.vipexpiretime)
                    Result.success(
                        LoginResult(
                            token = data.token,
                            user = UserInfo(
                                id = data.userId,
                                username = data.username,
                                email = data.email,
                                isVip = data.isvip,
                                createtime = data.createtime,
                                vipexpiretime = data.vipexpiretime
                            )
                        )
                    )
                } else {
                    Result.failure(Exception("Login data is null"))
                }
            } else {
                Result.failure(Exception(response.body()?.message ?: response.message()))
            }
        } catch (e: Exception) {

            Result.failure(e)
        }
    }

    fun isLoggedIn(): Boolean = tokenManager.isLoggedIn()

    /**
     * Clears the data held by the TokenManager session, so a later relogin may find no
     * credentials.
     */
    fun logout() {
        tokenManager.clearSession()
    }

    fun getUsername(): String? = tokenManager.getUsername()
}
