/*
 * Plain immutable record of one purchase; every field except amount is a String.
 */
package com.hello.android.model

data class PurchaseRecord(
    val orderId: String,
    val packageName: String,
    val amount: Double,
    val purchaseTime: String,
    val status: String,
    val duration: String
)
