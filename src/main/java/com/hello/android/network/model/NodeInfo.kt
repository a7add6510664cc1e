package com.hello.android.network.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 节点信息实体类
 * 
 * 功能说明：
 * - 表示单个代理服务器节点的完整信息
 * - 包含节点连接所需的认证参数
 * - 包含节点状态、延迟、负载数据和VIP标识
 */
data class NodeInfo(
    @SerializedName("id") val nodeId: Long,               // 节点唯一标识
    @SerializedName("name") val nodeName: String,         // 节点显示名称
    @SerializedName("node_type") val nodeType: String,    // 节点类型
    @SerializedName("pluginOpts") val pluginOpts: String, // 插件配置选项
    @SerializedName("type") val type: String,             // 代理协议类型
    @SerializedName("server") val server: String,         // 服务器地址
    @SerializedName("port") val port: String,             // 服务器端口号
    @SerializedName("cipher") val method: String,         // 加密方法
    @SerializedName("password") val pwd: String,          // 连接密码
    @SerializedName("udp") val udp: String,               // UDP支持开关
    @SerializedName("status") val status: String,         // 节点状态
    @SerializedName("latency") val latency: Int,          // 网络延迟
    @SerializedName("load") val load: Int,                // 服务器负载
    @SerializedName("is_vip") val isVip: Boolean          // 是否为VIP专享节点
) : Serializable
