/*
 * Fetches share info from a ShareRepository it creates itself and exposes the result as nullable
 * LiveData. The first fetch starts at construction, and loadMain can be called again to refresh.
 * Once a fetch finishes, null means it failed.
 */
package com.hello.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hello.android.network.model.ShareInfoData
import com.hello.android.repository.ShareRepository

import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    private val repository = ShareRepository()

    private val _share = MutableLiveData<ShareInfoData?>()
    val share: LiveData<ShareInfoData?> = _share

    init {
        loadMain()
    }

    fun loadMain() {
        viewModelScope.launch {
            repository.getInfo()
                .onSuccess { _share.value = it }
                .onFailure { _share.value = null }
        }
    }
}
