package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

/**
 * 购买记录数据实体类
 * 
 * 功能说明：
 * - 表示单条购买记录的详细信息
 * - 包含订单基本信息和状态
 */
data class PurchaseRecordData(
    @SerializedName("order_id") val orderId: String,          // 订单号
    @SerializedName("package_name") val packageName: String,  // 购买套餐名称
    @SerializedName("amount") val amount: Double,             // 订单金额
    @SerializedName("purchase_time") val purchaseTime: String, // 购买时间
    @SerializedName("status") val status: String,             // 订单状态
    @SerializedName("duration") val duration: String          // 套餐时长描述
)
