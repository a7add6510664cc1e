/*
 * Application start-up: applies the saved language, then configures the shared Retrofit client
 * with the token, key and device-ID singletons, and finally starts a network monitor.
 */
package com.hello.android

import android.app.Application
import com.hello.android.crypto.KeyStorageManager
import com.hello.android.network.NetworkMonitor
import com.hello.android.network.RetrofitClient
import com.hello.android.repository.AuthRepository
import com.hello.android.storage.TokenManager
import com.hello.android.util.DeviceIdManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        LanguageActivity.applyLanguage(this)
        val tokenManager = TokenManager.getInstance(this)
        // The same TokenManager instance goes to the client here and to the AuthRepository on the
        // next line.
        RetrofitClient.init(tokenManager, KeyStorageManager.getInstance(this), DeviceIdManager.getInstance(this))
        NetworkMonitor(this, AuthRepository(tokenManager)).startListening()
    }
}
