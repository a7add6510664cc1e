package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

/**
 * 节点信息响应实体类
 * 
 * 功能说明：
 * - 表示获取特定节点信息的API响应
 * - 包含节点的完整连接参数
 */
data class NodeInfoResponse(
    @SerializedName("code") val code: Int,                // 响应状态码
    @SerializedName("msg") val message: String,           // 响应消息
    @SerializedName("data") val data: NodeInfo?           // 节点完整配置信息
)
