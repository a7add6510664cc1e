/*
 * Calls the node-list endpoint and flattens the reply into one list of NodeGroup, returned as a
 * Result: success needs an HTTP success and a body code of 1, otherwise the failure carries the
 * server's message.
 */
package com.hello.android.repository

import com.hello.android.network.RetrofitClient
import com.hello.android.network.model.EmptyRequest
import com.hello.android.network.model.NodeGroup

/**
 * 节点仓库类
 * 负责处理节点列表数据
 */
class NodeRepository {
    
    /**
     * 获取节点列表
     * @return 节点组列表
     */
    suspend fun getNodeList(): Result<List<NodeGroup>> {
        return try {
            val response = RetrofitClient.getApiService().getNodeList(EmptyRequest())
            
            if (response.isSuccessful && response.body()?.code == 1) {
                val data = response.body()?.data
                // 合并所有节点组
                val allGroups = mutableListOf<NodeGroup>()
                // Server-defined groups come first; if data or groups is null the list simply
                // starts empty.
                data?.groups?.let { allGroups.addAll(it) }
                
                // 将试用、普通、独享也作为组添加
                data?.let { d ->
                    if (!d.trial.isNullOrEmpty()) {
                        // Trial, common and exclusive lists are appended after them in that order,
                        // each only when non-empty, under the fixed ids 0, 1 and 2.
                        allGroups.add(NodeGroup("0", "trial", d.trial))
                    }
                    if (!d.common.isNullOrEmpty()) {
                        allGroups.add(NodeGroup("1", "common", d.common))
                    }
                    if (!d.exclusive.isNullOrEmpty()) {
                        allGroups.add(NodeGroup("2", "exclusive", d.exclusive))
                    }
                }
                
                // A successful reply with null data yields an empty list, not a failure.
                Result.success(allGroups)
            } else {
                val message = response.body()?.message ?: response.message()
                Result.failure(Exception(message))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
