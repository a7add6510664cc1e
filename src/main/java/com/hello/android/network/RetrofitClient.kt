/*
 * Singleton that builds the ApiService once init supplies its dependencies; reading apiService
 * before init throws IllegalStateException. Interceptors run in the order added: requests are
 * logged and encrypted, then pass the decryption interceptor, then get auth headers. Replies
 * travel back the other way, so they are decrypted before the logger returns them. A later init
 * call replaces the service with a newly built one.
 */
package com.hello.android.network

import com.hello.android.crypto.KeyStorageManager
import com.hello.android.storage.TokenManager
import com.hello.android.util.DeviceIdManager

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * Used unless the backend.url system property is set; Retrofit needs the trailing slash for
     * the relative endpoint paths.
     */
    private const val BASE_URL = "https://www.backend.example/"

    private var _apiService: ApiService? = null

    private fun createOkHttpClient(tokenManager: TokenManager, keyStorageManager: KeyStorageManager, deviceIdManager: DeviceIdManager): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(HttpLoggerInterceptor(keyStorageManager))
            .addInterceptor(DecryptionInterceptor(keyStorageManager))
            .addInterceptor(AuthInterceptor(tokenManager, deviceIdManager))
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    private fun createRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url") ?: BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun init(tokenManager: TokenManager, keyStorageManager: KeyStorageManager, deviceIdManager: DeviceIdManager) {
        val okHttpClient = createOkHttpClient(tokenManager, keyStorageManager, deviceIdManager)
        val retrofit = createRetrofit(okHttpClient)
        _apiService = retrofit.create(ApiService::class.java)
    }

    /**
     * JvmName renames the getter so it does not clash on the JVM with the getApiService function
     * below.
     */
    val apiService: ApiService @JvmName("apiService") get() = getApiService()

    fun getApiService(): ApiService {
        return _apiService ?: throw IllegalStateException("RetrofitClient not initialized. Call init() first.")
    }
}
