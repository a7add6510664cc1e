/*
 * Drives the login screen by publishing LoginState through LiveData, plus a logged-in flag read
 * from the repository once, at construction. login checks input on the caller's thread, then runs
 * the repository call in viewModelScope, moving state to Loading and then to Success or Error.
 * resetState returns the state to Idle.
 */
package com.hello.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.hello.android.repository.AuthRepository

import kotlinx.coroutines.launch

/**
 * 登录 ViewModel（使用 LiveData）
 */
class LoginViewModel(
    private val repository: AuthRepository
) : ViewModel() {

    private val _state = MutableLiveData<LoginState>()
    val state: LiveData<LoginState> = _state

    private val _isLoggedIn = MutableLiveData<Boolean>()
    val isLoggedIn: LiveData<Boolean> = _isLoggedIn

    init {
        _state.value = LoginState.Idle
        _isLoggedIn.value = repository.isLoggedIn()
    }

    fun login(username: String, password: String) {
        // Empty fields fail at once, without entering Loading or calling the repository.
        if (username.isEmpty() || password.isEmpty()) {
            _state.value = LoginState.Error("请输入用户名和密码")
            return
        }

        viewModelScope.launch {
            _state.value = LoginState.Loading
            repository.login(username, password)
                .onSuccess {
                    _state.value = LoginState.Success(it.user.username)
                }
                .onFailure {
                    // A failure with no message falls back to the fixed text.
                    _state.value = LoginState.Error(it.message ?: "登录失败")
                }
        }
    }

    fun resetState() {
        _state.value = LoginState.Idle
    }
}
