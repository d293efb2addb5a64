/*
 * Describes the balance states published by BalanceManager: initial, not logged in, loading,
 * failed with a message, or loaded with a response and a creation timestamp.
 */
package com.mt.jxf.manager

import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse

/**
 * 余额状态密封类
 * 描述余额数据的加载状态
 */
sealed class BalanceState {
    object Initial : BalanceState()               // 初始状态
    object NotLoggedIn : BalanceState()           // 未登录
    object Loading : BalanceState()               // 加载中
    data class Success(
        val balance: TotalBalanceResponse,
        val refreshFlag: Long = System.currentTimeMillis()
    ) : BalanceState()  // 加载成功，refreshFlag 为本次余额数据的刷新时间戳
    data class Error(val message: String) : BalanceState() // 加载失败，携带错误信息
}
