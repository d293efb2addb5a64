/*
 * Holds a loading flag as a StateFlow and two SharedFlows, one for anonymous-auth responses and
 * one for error messages, for a screen to collect. Work started by getObTryToken runs on the
 * provider's IO dispatcher under a shared exception handler, which clears the loading flag and
 * emits the error text.
 */
package com.mt.jxf.ui.demo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.model.response.OBAuthAnonymousResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DemoViewModel
    @Inject
    constructor(
        private val dispatcherProvider: CoroutinesDispatcherProvider,
    ) : ViewModel() {
        private val TAG = "DemoViewModel"

        // 加载状态管理
        private val _loadingState = MutableStateFlow(false)
        val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

        // SharedFlow for one-time events
        private val _obTryTokenResponse = MutableSharedFlow<OBAuthAnonymousResponse>()
        // A MutableSharedFlow with no replay keeps no value emitted while nobody collects, so a
        // collector must subscribe before the emission to receive it.
        val obTryTokenResponse: SharedFlow<OBAuthAnonymousResponse> = _obTryTokenResponse.asSharedFlow()

        // 错误消息流
        private val _errorMessage = MutableSharedFlow<String>()
        val errorMessage: SharedFlow<String> = _errorMessage.asSharedFlow()

        // CoroutineExceptionHandler，捕获协程中的未捕获异常
        private val coroutineExceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                viewModelScope.launch {
                    // The handler may run on the IO dispatcher, so it relaunches in
                    // viewModelScope, where the suspending emit can run; a null exception message
                    // falls back to the fixed default text.
                    _loadingState.value = false
                    // 发送错误提示
                    _errorMessage.emit(throwable.message ?: "获取OB令牌时发生未知错误")
                }
            }

        /**
         * 获取试玩token
         */
        fun getObTryToken() {
            // Adding the handler to this root launch in viewModelScope makes it receive any
            // exception the coroutine does not catch.
            viewModelScope.launch(dispatcherProvider.io + coroutineExceptionHandler) {
            }
        }

        /**
         * 获取token
         */
        fun getObToken() {
        }
    }
