/*
 * Fetches the share invitation info and wraps it in a Result; success requires an HTTP success and
 * body code 1.
 */
package com.hello.android.repository

import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.ShareInfoData

/**
 * 分享邀请仓库类
 * 负责处理分享邀请相关的网络请求
 */
class ShareRepository {
    
    /**
     * 获取分享邀请信息
     * @return 分享邀请信息
     */
    suspend fun getInfo(): Result<ShareInfoData?> {
        return try {
            val response = RetrofitClient.getApiService().getShareInfo()
            
            if (response.isSuccessful && response.body()?.code == 1) {
                val data = response.body()?.data
                // Unlike getUserInfo, a null data field is returned as a successful null rather
                // than a failure.
                Result.success(data)
            } else {
                val message = response.body()?.message ?: response.message()
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            // Exceptions raised by the call are returned as failures instead of being thrown.
            Result.failure(e)
        }
    }
}
