package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

/**
 * 节点列表响应实体类
 * 
 * 功能说明：
 * - 表示获取节点列表的API响应
 * - 包含分类的节点信息和分组信息
 */
data class NodeListResponse(
    @SerializedName("code") val code: Int,        // 响应状态码
    @SerializedName("msg") val message: String,   // 响应消息
    @SerializedName("data") val data: NodeListData? // 节点列表数据
)
