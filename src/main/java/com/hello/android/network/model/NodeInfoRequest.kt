package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

/**
 * 节点信息请求实体类
 * 
 * 功能说明：
 * - 用于获取特定节点信息的请求参数
 */
data class NodeInfoRequest(
    @SerializedName("node_id") val nodeId: Long?          // 节点唯一标识
)
