/*
 * Holds one withdrawal record in a state flow, derives a millisecond countdown to its expiration
 * time, and polls the server every ten seconds while the record is pending review. Records arrive
 * through setWithdrawDetail or getWithdrawalProgress; both store the record, recompute the
 * countdown, then call startPollingIfNeeded. Each poll tick runs fetchWithdrawalProgressSilently,
 * which replaces the record and can end polling. confirmWithdrawal sends the stored order id and
 * emits either a finish-page or a toast event. pollingJob is the shared handle that every start
 * and stop goes through.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.utils.DateUtils
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository
import com.mt.jxf.data.model.rechargewithdraw.entity.request.ConfirmWithdrawalRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 提现详情页ViewModel
 * 【MVVM架构】
 * - 使用StateFlow保持状态
 * - 通过sendUiEvent发送一次性事件（Toast、关闭页面）
 * 
 */
@HiltViewModel
class WithdrawDetailViewModel @Inject constructor(
    private val repository: RechargeWithdrawRepository
) : BaseUiEventViewModel() {


    // 状态数据
    private val _withdrawDetail = MutableStateFlow<WithdrawUnconfirmedDetailResponse?>(null)
    val withdrawDetail: StateFlow<WithdrawUnconfirmedDetailResponse?> = _withdrawDetail.asStateFlow()

    /**
     * Milliseconds left until expiration, never negative; 0 also means missing or unparseable
     * time.
     */
    private val _countDownTime = MutableStateFlow(0L)
    val countDownTime: StateFlow<Long> = _countDownTime.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * 计算到期倒计时毫秒数（本地计算）
     * 使用DateUtils.stringToLong获取时间戳
     */
    private fun calculateCountDownTime(expirationTime: String?) {
        // Null and empty both reset the countdown instead of keeping the previous record's value.
        if (expirationTime.isNullOrEmpty()) {
            _countDownTime.value = 0L
            return
        }

        try {
            // 使用DateUtils获取到期时间戳
            val expirationTimeMillis = DateUtils.stringToLong(expirationTime,"yyyy-MM-dd HH:mm:ss")
            // 使用DateUtils获取当前系统时间戳
            val currentTimeMillis = DateUtils.stringToLong(DateUtils.getDateTime(),"yyyy-MM-dd HH:mm:ss")
            // Both timestamps go through the same seconds pattern, so if expiration is 90 seconds
            // ahead the result is 90000; a past expiration gives a negative difference, clamped to
            // 0 below.
            val diffMillis = expirationTimeMillis - currentTimeMillis

            // 如果时间差大于0，返回时间差；否则返回0
            _countDownTime.value = if (diffMillis > 0) diffMillis else 0L
        } catch (e: Exception) {
            // Any parse failure zeroes the countdown, so a bad time string never leaves a stale
            // value.
            e.printStackTrace()
            _countDownTime.value = 0L
        }
    }

    /**
     * 确认到账
     */
    fun confirmWithdrawal() {
        // The order id comes from the currently stored record, so this depends on a record having
        // been set or fetched first.
        val merchantOrderId = _withdrawDetail.value?.merchantOrderId ?: ""
        repository.confirmWithdrawal(ConfirmWithdrawalRequest(merchantOrderId)).execute(
            viewModelScope,
            onSuccess = { _ ->
                // 确认成功，发送事件关闭页面
                sendUiEvent(UiEvent.FinishPage)
            },
            onError = { error ->
                sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
            }
        )
    }

    /**
     * 查询提现状态
     */
    fun getWithdrawalProgress() {
        // Cleared again in both callbacks, so the flag drops whether the request succeeds or
        // fails.
        _isLoading.value = true
        repository.getWithdrawalProgress().execute(
            viewModelScope,
            onSuccess = { data ->
                _withdrawDetail.value = data
                // 使用本地计算倒计时
                calculateCountDownTime(data.expirationTime)
                _isLoading.value = false
                // 启动轮询
                startPollingIfNeeded()
            },
            onError = { error ->
                // 显示错误提示
                sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
                _isLoading.value = false
            }
        )
    }

    /**
     * 静默轮询查询
     */
    private fun fetchWithdrawalProgressSilently() {
        // Unlike getWithdrawalProgress, this leaves isLoading alone and ignores errors, so a
        // failed tick keeps the old record and the loop keeps running.
        repository.getWithdrawalProgress().execute(
            viewModelScope,
            onSuccess = { data ->
                // flag发生变化且已自动确认时停止轮询
                val oldFlag = _withdrawDetail.value?.flag
                val newFlag = data.flag
                _withdrawDetail.value = data
                // 使用本地计算倒计时
                calculateCountDownTime(data.expirationTime)
                if (oldFlag !=  newFlag && data.isAutoConfirmed) {
                    // 停止轮询
                    stopPolling()
                }
                
                // 如果不再是待审核状态，停止轮询
                if (!data.isPendingReview) {
                    // Either condition alone ends polling; calling stopPolling twice is harmless
                    // because the job is already null.
                    stopPolling()
                }
            },
            onError = {
                // 静默轮询失败不显示错误提示
            }
        )
    }

    /**
     * 设置提现详情数据
     */
    fun setWithdrawDetail(detail: WithdrawUnconfirmedDetailResponse?) {
        _withdrawDetail.value = detail
        // 计算倒计时毫秒数
        calculateCountDownTime(detail?.expirationTime)
        // 启动轮询
        startPollingIfNeeded()
    }

    /**
     * 如果状态是待审核，启动轮询
     */
    fun startPollingIfNeeded() {
        // Without this, repeated calls would leave several loops polling at once.
        stopPolling() // 先停止之前的轮询
        if (_withdrawDetail.value?.isPendingReview == true) {
            // The first request is made only after one full interval, not immediately.
            pollingJob = viewModelScope.launch {
                // The loop runs until stopPolling or onCleared cancels the job; delay also ends on
                // cancellation.
                while (isActive) {
                    delay(POLLING_INTERVAL)
                    fetchWithdrawalProgressSilently()
                }
            }
        }
    }

    /**
     * 停止轮询
     */
    fun stopPolling() {
        pollingJob?.cancel()
        // Nulling the handle lets the next startPollingIfNeeded begin from a clean state.
        pollingJob = null
    }

    /**
     * Stops the polling loop when the view model is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        stopPolling()
    }

    companion object {
        /**
         * 轮询间隔：10秒
         */
        private const val POLLING_INTERVAL = 10000L
    }

    // 轮询Job
    private var pollingJob: Job? = null
}
