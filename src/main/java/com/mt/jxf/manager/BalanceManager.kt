/*
 * Caches the logged-in user's total balance and reports loading progress as a BalanceState through
 * a StateFlow. fetchBalance first checks the login state, then a 30 second cache, and only then
 * starts a repository request on its own IO scope. The request callbacks update cachedBalance,
 * lastFetchTime and the state together. onLoggedOut and reset both clear the cache and differ only
 * in the state they leave behind.
 */
package com.mt.jxf.manager

import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.TotalBalanceRequest
import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse
import com.mt.jxf.ui.utils.TimingUtil
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 余额管理器
 * 统一管理余额状态，避免重复调用接口
 */
@Singleton
class BalanceManager @Inject constructor(
    private val accountRepository: AccountRepository
) {
    /**
     * The constructor never assigns instance, so peekInstance and refreshInstance see only an
     * instance built by getInstance, not one created by injection.
     */
    companion object {
        @Volatile
        private var instance: BalanceManager? = null

        // 获取已有实例，不进行初始化
        fun peekInstance(): BalanceManager? = instance

        // 获取实例，不存在时创建（双重检查锁）
        fun getInstance(accountRepository: AccountRepository): BalanceManager {
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second check inside the lock stops two racing threads from each building
            // one.
            return instance ?: synchronized(this) {
                instance ?: BalanceManager(accountRepository).also { instance = it }
            }
        }

        // 若实例已存在则刷新余额
        fun refreshInstance() {
            instance?.refreshBalance()
        }
    }

    // 协程作用域，使用 SupervisorJob 避免子协程失败影响整个作用域
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // 内部可变状态流
    private val _balanceState = MutableStateFlow<BalanceState>(BalanceState.Initial) // 初始状态
    val balanceState: StateFlow<BalanceState> = _balanceState.asStateFlow()  // 可观察的状态流

    // 缓存的余额数据
    private var cachedBalance: TotalBalanceResponse? = null

    // 缓存的最后获取时间，避免频繁请求
    private var lastFetchTime: Long = 0L

    // 缓存超时时间：30秒
    private val cacheTimeout = 30 * 1000

    /**
     * 获取当前余额数据（从缓存或状态中）
     */
    val balance: TotalBalanceResponse?
        get() = when (val state = _balanceState.value) {
            is BalanceState.Success -> state.balance  // 优先使用状态中的数据（最新）
            else -> cachedBalance  // 次优从缓存中获取
        }

    /**
     * 获取格式化后的余额字符串
     */
    fun getFormattedBalance(): String {
        // Falls back to the literal "0.00" when neither the Success state nor the cache holds a
        // response.
        return balance?.creditMoney?.toString() ?: "0.00"
    }

    fun fetchBalance(
        forceRefresh: Boolean = false,
        showLoading: Boolean = false,
        isManual: Boolean = false
    ) {
        // 检查登录状态（转为 StateFlow 对应的最新值）
        val isLoggedIn = LoginManager.loginStateFlow.value as Boolean
        // Publishes NotLoggedIn and returns early, leaving any cached balance untouched.
        if (!isLoggedIn) {
            _balanceState.value = BalanceState.NotLoggedIn
            return
        }
        // 检查缓存是否有效
        if (!forceRefresh && isCacheValid()) {
            // Republishes the cache as a new Success. Its refreshFlag timestamp makes it unequal
            // to the previous Success, so observers receive an emission even when the balance has
            // not changed.
            cachedBalance?.let {
                _balanceState.value = BalanceState.Success(it)
                return
            }
        }
        // 手动刷新时传 "1"，否则传 "0"
        val request = TotalBalanceRequest(
            if (isManual) "1" else "0"
        )
        // The request runs asynchronously, so fetchBalance returns before any result arrives.
        scope.launch {
            try {
                val flow = accountRepository.getMainAccountBalance(request)
                // Loading is published only when showLoading is set, so background refreshes keep
                // the previous Success or Error visible until the response arrives.
                flow.executeWithLoading(
                    scope = scope,
                    onStart = {
                        if (showLoading) {
                            _balanceState.value = BalanceState.Loading
                        }
                    },
                    onSuccess = { response: TotalBalanceResponse ->
                        cachedBalance = response
                        lastFetchTime = System.currentTimeMillis()
                        _balanceState.value = BalanceState.Success(response)
                    },
                    onError = { ex: ResponseThrowable ->
                        _balanceState.value =
                            BalanceState.Error(ex.message ?: "获取余额失败")
                    }
                )
            } catch (e: Exception) {
                // Covers exceptions from creating or running the flow. The cache is kept, so the
                // balance getter still returns the last cached response while the state is Error.
                _balanceState.value = BalanceState.Error(e.message ?: "网络异常")
            }
        }
    }

    /**
     * 检查缓存是否有效
     */
    private fun isCacheValid(): Boolean {
        // A null cache is invalid regardless of age. Otherwise TimingUtil.isExpired judges
        // lastFetchTime against 30000 ms.
        return cachedBalance != null &&
                !TimingUtil.isExpired(cacheTimeout, lastFetchTime)
    }

    /**
     * 刷新余额
     */
    fun refreshBalance() {
        // Always bypasses the cache and never shows Loading.
        fetchBalance(forceRefresh = true, showLoading = false, isManual = false)
    }

    /**
     * 强制刷新余额
     */
    fun forceRefreshBalance() {
        fetchBalance(forceRefresh = true, showLoading = false, isManual = false)
    }

    /**
     * 登出时重置状态
     */
    fun onLoggedOut() {
        cachedBalance = null
        lastFetchTime = 0L
        // NotLoggedIn makes observers treat the user as logged out, whereas reset returns to
        // Initial.
        _balanceState.value = BalanceState.NotLoggedIn
    }

    /**
     * 清除缓存，下次获取时重新请求
     */
    fun reset() {
        cachedBalance = null
        lastFetchTime = 0L
        _balanceState.value = BalanceState.Initial
    }
}
