/*
 * Main screen states: loading, loaded purchase records, or an error message.
 */
package com.hello.android.viewmodel

import com.hello.android.network.model.PurchaseRecordData

sealed class MainState {
    object Loading : MainState()
    data class Success(val records: List<PurchaseRecordData>) : MainState()
    data class Error(val message: String) : MainState()
}
