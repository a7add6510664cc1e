/*
 * Wraps three user endpoints (fetching the profile, sending an email verification code and binding
 * an email), each returning a Result instead of throwing. All three use the same test: a call
 * succeeds only when the HTTP response is successful and the body code is 1; otherwise the failure
 * carries the body message or, if that is absent, the HTTP status message. The two calls that
 * return UserData also fail when a successful reply has no data.
 */
package com.hello.android.repository

import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.BindEmailRequest
import com.hello.android.network.model.SendCodeRequest
import com.hello.android.network.model.UserData

/**
 * 用户仓库类
 * 负责处理用户相关的数据操作
 */
class UserRepository {
    
    /**
     * 获取用户信息
     * @return 用户数据
     */
    suspend fun getUserInfo(): Result<UserData> {
        return try {
            val response = RetrofitClient.getApiService().getUserInfo()
            
            if (response.isSuccessful && response.body()?.code == 1) {
                val data = response.body()?.data
                if (data != null) {
                    Result.success(data)
                } else {
                    // A success code with no data becomes a failure, so callers always get a
                    // non-null UserData.
                    Result.failure(Exception("User data is null"))
                }
            } else {
                val message = response.body()?.message ?: response.message()
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * 发送邮箱验证码
     * @param email 邮箱地址
     * @param type 验证码类型
     * @return 操作结果
     */
    suspend fun sendCode(email: String, type: String): Result<Unit> {
        return try {
            val response = RetrofitClient.getApiService().sendCode(SendCodeRequest(email, type))
            
            if (response.isSuccessful && response.body()?.code == 1) {
                // Any data in the reply is ignored; only the success test decides the outcome.
                Result.success(Unit)
            } else {
                val message = response.body()?.message ?: response.message()
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    /**
     * 绑定邮箱
     * @param email 邮箱地址
     * @param code 验证码
     * @param password 密码
     * @return 用户数据
     */
    suspend fun bindEmail(email: String, code: String, password: String): Result<UserData> {
        return try {
            // Email, code and password go together in one request, and the reply is expected to
            // carry UserData, checked for null below as in getUserInfo.
            val response = RetrofitClient.getApiService().bindEmail(
                BindEmailRequest(email, code, password)
            )
            
            if (response.isSuccessful && response.body()?.code == 1) {
                val data = response.body()?.data
                if (data != null) {
                    Result.success(data)
                } else {
                    Result.failure(Exception("User data is null"))
                }
            } else {
                val message = response.body()?.message ?: response.message()
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
