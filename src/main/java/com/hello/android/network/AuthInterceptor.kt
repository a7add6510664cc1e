/*
 * Adds a device-id header to every request and a token header when one is stored. RetrofitClient
 * adds it last, so HttpLoggerInterceptor logs headers before these exist.
 */
package com.hello.android.network

import com.hello.android.storage.TokenManager
import com.hello.android.util.DeviceIdManager

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenManager: TokenManager,
    private val deviceIdManager: DeviceIdManager
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenManager.getToken()
        val deviceId = deviceIdManager.getDeviceId()
        val requestBuilder = chain.request().newBuilder()

        // 添加标头
        requestBuilder.addHeader("device-id", deviceId)

        if (token != null) {
            requestBuilder.addHeader("token", token)
        }

        return chain.proceed(requestBuilder.build())
    }
}
