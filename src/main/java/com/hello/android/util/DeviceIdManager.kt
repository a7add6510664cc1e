/*
 * Supplies a persistent device identifier. The first call builds one from the Android ID setting,
 * or from a fixed fallback string, and caches it in a private preferences file. Later calls return
 * the cached value without asking the system again, so a fallback stored once stays even if the
 * Android ID becomes readable later.
 */
package com.hello.android.util

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings

/**
 * 设备ID管理类，用于生成和存储设备唯一标识符
 */
class DeviceIdManager(context: Context) {

    private val appContext = context.applicationContext
    private val sharedPreferences: SharedPreferences = 
        appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * 获取设备ID，如果不存在则生成一个新的
     */
    fun getDeviceId(): String {
        // 尝试从存储中获取设备ID
        val deviceId = sharedPreferences.getString(KEY_DEVICE_ID, null)
        // Once any ID is stored, generation is skipped entirely.
        if (deviceId != null) {
            return deviceId
        }
    
        // 如果不存在，则生成新的设备ID并存储
        val newDeviceId = generateDeviceId()
        // apply writes in the background, but the in-memory copy changes at once, so the next
        // getDeviceId call in this process finds the value.
        sharedPreferences.edit()
            .putString(KEY_DEVICE_ID, newDeviceId)
            .apply()
        return newDeviceId
    }

    /**
     * 生成新的设备ID
     * 优先使用Android ID，如果无法获取则使用固定的默认值
     */
    private fun generateDeviceId(): String {
        // 尝试使用Android ID
        var androidId: String? = null
        // Any exception is swallowed; androidId then stays null and the code below falls through
        // to the fallback.
        try {
            androidId = Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (e: Exception) {
            // 如果获取Android ID失败，将使用默认值替代
        }
        
        // 如果Android ID不为空，则返回Android ID
        if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") { // 过滤无效值
            // Reached only for a non-empty value that differs from the filtered constant; null,
            // empty or that constant all return the fallback.
            return androidId
        }
        
        // 返回固定的默认值
        return "0123456789"
    }

    companion object {
        private const val PREFS_NAME = "device_id_storage"
        private const val KEY_DEVICE_ID = "device_id"
        
        @Volatile
        private var INSTANCE: DeviceIdManager? = null
        
        /**
         * The constructor also calls applicationContext, so the cached instance never holds an
         * Activity.
         */
        fun getInstance(context: Context): DeviceIdManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: DeviceIdManager(context.applicationContext).also {
                    INSTANCE = it
                }
            }
        }
    }
}
