package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

/**
 * 节点列表数据实体类
 * 
 * 功能说明：
 * - 表示节点列表的核心数据
 * - 按节点类型分组存放不同类别的节点
 */
data class NodeListData(
    @SerializedName("groups") val groups: List<NodeGroup>,    // 节点分组信息
    @SerializedName("trial") val trial: List<NodeInfo>,       // 试用节点列表
    @SerializedName("common") val common: List<NodeInfo>,     // 普通节点列表
    @SerializedName("exclusive") val exclusive: List<NodeInfo> // 独家节点列表
)
