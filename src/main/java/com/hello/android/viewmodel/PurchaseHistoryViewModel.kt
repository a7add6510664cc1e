/*
 * Fetches purchase history through the repository and publishes the result on state. Each load
 * first sets Loading, then replaces it with Success or Error.
 */
package com.hello.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hello.android.repository.PurchaseRepository

import kotlinx.coroutines.launch

/**
 * 购买记录页面ViewModel
 * 管理购买记录的获取
 */
class PurchaseHistoryViewModel : ViewModel() {
    private val repository = PurchaseRepository()
    
    // UI状态
    private val _state = MutableLiveData<PurchaseHistoryState>()
    val state: LiveData<PurchaseHistoryState> = _state
    
    /**
     * The first load starts at construction, so observers get data without calling
     * loadPurchaseHistory.
     */
    init {
        loadPurchaseHistory()
    }
    
    /**
     * 加载购买记录
     */
    fun loadPurchaseHistory() {
        viewModelScope.launch {
            // Every reload, such as a retry, shows Loading again. viewModelScope runs on the main
            // thread, so setting value directly is allowed.
            _state.value = PurchaseHistoryState.Loading
            
            // A failure whose message is null becomes Error("Unknown error").
            repository.getPurchaseHistory()
                .onSuccess { records ->
                    _state.value = PurchaseHistoryState.Success(records)
                }
                .onFailure { error ->
                    _state.value = PurchaseHistoryState.Error(error.message ?: "Unknown error")
                }
        }
    }
}
