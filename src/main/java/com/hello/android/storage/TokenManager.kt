/*
 * Stores session data in one private preferences file: the token, the login name and password,
 * profile fields (id, name, email, VIP flag, expiry) and a logged-in flag. Each value is written
 * and read by its own key, so a getter returns null, 0 or false until its save method has run.
 * saveUserInfo also sets the logged-in flag to true, and clearSession removes credentials and
 * identity fields and sets the flag to false. setLoggedIn changes only the flag. Callers get the
 * shared instance through getInstance.
 */
package com.hello.android.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * 令牌管理类，负责存储和读取认证令牌
 */
class TokenManager(context: Context) {

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    
    /**
     * 保存令牌
     */
    fun saveToken(token: String) {
        sharedPreferences.edit {
            putString(KEY_TOKEN, token)
        }
    }
    
    /**
     * 获取令牌
     */
    fun getToken(): String? {
        return sharedPreferences.getString(KEY_TOKEN, null)
    }

    /**
     * Both values go into one edit, so they are stored together or not at all.
     */
    fun saveLoginInfo(username: String, password: String) {
        sharedPreferences.edit {
            putString(KEY_LOGIN_USER, username)
            putString(KEY_LOGIN_PWD, password)
        }
    }

    fun getLoginUser(): String? {
        return sharedPreferences.getString(KEY_LOGIN_USER, null)
    }

    fun getLoginPwd(): String? {
        return sharedPreferences.getString(KEY_LOGIN_PWD, null)
    }

    /**
     * A null email or isVip passed to putString removes that key, so a later getter reads null
     * rather than a stale value.
     */
    fun saveUserInfo(userId: String, username: String, email:String? = null, isVip:String? = null, expireTime: Long? = null) {
        sharedPreferences.edit {
            putString(KEY_USER_ID, userId)
            putString(KEY_USERNAME, username)
            putString(KEY_EMAIL, email)
            putString(KEY_VIP, isVip)
            // A null expiry is stored as 0, the same value getExpireTime returns when nothing was
            // saved, so the two cases cannot be told apart.
            putLong(KEY_EXPIRE_TIME, expireTime ?: 0)
            putBoolean(KEY_IS_LOGGED_IN, true)
        }
    }

    fun getUserId(): String? {
        return sharedPreferences.getString(KEY_USER_ID, null)
    }

    fun getUsername(): String? {
        return sharedPreferences.getString(KEY_USERNAME, null)
    }

    fun getEmail(): String? {
        return sharedPreferences.getString(KEY_EMAIL, null)
    }

    fun isVip(): Boolean {
        val vip: String? = sharedPreferences.getString(KEY_VIP, null)
        // Only the exact string "1" counts; a missing key, "0" or "true" all give false.
        return vip == "1"
    }

    fun getExpireTime(): Long {
        return sharedPreferences.getLong(KEY_EXPIRE_TIME, 0)
    }

    fun isLoggedIn(): Boolean {
        return sharedPreferences.getBoolean(KEY_IS_LOGGED_IN, false)
    }

    /**
     * KEY_VIP and KEY_EXPIRE_TIME are not removed here, so isVip and getExpireTime keep their last
     * values after this call until saveUserInfo writes them again.
     */
    fun clearSession() {
        sharedPreferences.edit {
            remove(KEY_LOGIN_USER)
            remove(KEY_LOGIN_PWD)
            remove(KEY_TOKEN)
            remove(KEY_USER_ID)
            remove(KEY_USERNAME)
            remove(KEY_EMAIL)
            // The flag is written as false rather than removed; both read as false in isLoggedIn.
            putBoolean(KEY_IS_LOGGED_IN, false)
        }
    }

    fun setLoggedIn(loggedIn: Boolean) {
        sharedPreferences.edit {
            putBoolean(KEY_IS_LOGGED_IN, loggedIn)
        }
    }
    
    companion object {
        private const val PREFS_NAME = "auth_token_storage"
        private const val KEY_TOKEN = "token"
        private const val KEY_LOGIN_USER = "login_user"
        private const val KEY_LOGIN_PWD = "login_pwd"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USERNAME = "username"
        private const val KEY_EMAIL = "email"
        private const val KEY_VIP = "is_vip"
        private const val KEY_EXPIRE_TIME = "expire_time"
        private const val KEY_IS_LOGGED_IN = "is_logged_in"
        
        @Volatile
        private var INSTANCE: TokenManager? = null
        
        /**
         * 获取TokenManager单例实例
         */
        fun getInstance(context: Context): TokenManager {
            // Same double-checked singleton as the other managers; the instance holds the
            // application context.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: TokenManager(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }
}
