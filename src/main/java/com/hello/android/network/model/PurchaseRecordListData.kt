package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

/**
 * 购买记录列表数据实体类
 * 
 * 功能说明：
 * - 表示购买记录列表的核心数据
 */
data class PurchaseRecordListData(
    @SerializedName("records") val records: List<PurchaseRecordData> // 购买记录列表
)
