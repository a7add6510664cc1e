/*
 * Fetches the purchase history and returns its records as a Result, treating an HTTP success with
 * body code 1 as success.
 */
package com.hello.android.repository

import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.PurchaseRecordData

/**
 * 购买记录仓库类
 * 负责处理购买记录数据
 */
class PurchaseRepository {
    
    /**
     * 获取购买记录
     * @return 购买记录列表
     */
    suspend fun getPurchaseHistory(): Result<List<PurchaseRecordData>> {
        return try {
            val response = RetrofitClient.getApiService().getPurchaseHistory()
            
            if (response.isSuccessful && response.body()?.code == 1) {
                // Missing data or records give an empty list rather than a failure.
                val data = response.body()?.data?.records ?: emptyList()
                Result.success(data)
            } else {
                // Prefers the server's own message and falls back to the HTTP status message.
                val message = response.body()?.message ?: response.message()
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
