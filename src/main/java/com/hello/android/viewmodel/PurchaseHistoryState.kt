/*
 * Represents the purchase history screen as one of three states: loading, a record list on
 * success, or an error message.
 */
package com.hello.android.viewmodel

import com.hello.android.network.model.PurchaseRecordData

/**
 * 购买记录页面状态
 */
sealed class PurchaseHistoryState {
    object Loading : PurchaseHistoryState()
    data class Success(val records: List<PurchaseRecordData>) : PurchaseHistoryState()
    data class Error(val message: String) : PurchaseHistoryState()
}
