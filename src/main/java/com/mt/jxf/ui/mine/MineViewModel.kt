/*
 * Backs the "mine" screen. It exposes login, user-info and balance streams from LoginManager and
 * BalanceManager as LiveData, and keeps bindable strings for coin balance, coupon count and three
 * H5 addresses that network calls update. Each request runs through the execute helpers on
 * viewModelScope and writes its result into a bindable field or a caller's callback; failures
 * become toast UiEvents via sendUiEvent. Construction starts the remote config fetch and registers
 * a callback so DepositManager can emit UI events, and onCleared removes that callback. The class
 * also holds odds-menu selection and popup state, and routes the user to phone or password setup
 * before withdrawals.
 */
package com.mt.jxf.ui.mine

import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.extension.android.getString
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.extension.event.Event
import com.welvarix.commonlibrary.utils.AppUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeSimple
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.response.OnlineServiceUrlResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.app.AppRepository
import com.mt.jxf.data.model.app.entity.VersionInfo
import com.mt.jxf.data.model.promocenter.coupons.entity.ConcessionaryCouponPagingRequest
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.BalanceManager
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.manager.DepositManager
import com.mt.jxf.manager.DepositTypeAndUrl
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.main.OddsType
import com.mt.jxf.ui.mine.coupons.mapper.ConcessionaryCouponMapper
import com.mt.jxf.ui.mine.coupons.model.ConcessionaryCouponModel
import com.mt.jxf.ui.utils.TimingUtil
import com.mt.jxf.utils.AppUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MineViewModel @Inject constructor(
    val repository: AccountRepository,
    val appRepository: AppRepository,
    private val balanceManager: BalanceManager,
    private val depositManager: DepositManager
) : BaseUiEventViewModel() {
    // 登录状态流
    val isLoggedIn: LiveData<Boolean> = LoginManager.loginStateFlow.asLiveData()
    val userInfo: LiveData<UserInfoResponse?> = LoginManager.userInfoFlow.asLiveData()
    /**
     * Converted flows are collected only while the LiveData has active observers.
     */
    val balanceState: LiveData<BalanceState> = balanceManager.balanceState.asLiveData()

    // 跳转存款
    val depositNavigationEvent: LiveData<Event<DepositTypeAndUrl>> = depositManager.depositType
    private var lastLoginState: Boolean? = null

    // 可绑定的属性
    @get:Bindable
    var coinBalance by bindingProperty("0")

    /**
     * The text includes its unit suffix, so every write below rebuilds the full string rather than
     * storing a bare number.
     */
    @get:Bindable
    var couponCount by bindingProperty("0张")

    /**
     * These three defaults are repeated as fallbacks in handleRemoteFTPConfig, so a change here
     * must be mirrored there.
     */
    @get:Bindable
    var playRulesH5Url by bindingProperty("https://portal.example/mine/helper-center/game-rules?openApp")

    @get:Bindable
    var partnershipH5Url by bindingProperty("https://partner.example/agent-center/login")

    @get:Bindable
    var aboutUsH5Url by bindingProperty("https://portal.example/mine/helper-center/about-us?openApp")

    /**
     * Time of the last successful user-info fetch; 0 means no fetch has succeeded yet and also
     * serves as the first-load flag.
     */
    private var mGetUserInfoLastTime: Long = 0L

    /**
     * Runs before later property initializers such as menuMap, so nothing here may read them.
     * While the callback is registered, DepositManager events reach this view model's UI event
     * channel.
     */
    init {
        handleRemoteFTPConfig()
        // 注入回调到管理器
        depositManager.setUiEventCallback { event ->
            sendUiEvent(event)
        }
    }


    fun checkDepositTypeAndQueryUrl() {
        depositManager.checkDepositTypeAndQueryUrl()
    }

    /**
     * 检查版本更新
     */
    fun checkVersionUpdate(onResult: (success: Boolean, versionInfo: VersionInfo) -> Unit) {

        // The callback flag means "no update needed". It is true when the reported platform is not
        // Android (case-insensitive) or when the installed version name matches. For example, plat
        // "android" with version "1.2" and installed "1.1" gives false. On error the caller still
        // gets true with an empty VersionInfo, so it proceeds as if current, and a toast whose
        // text may be empty is sent.
        repository.getVersionInfo().execute(
            viewModelScope,
            onSuccess = { versionInfo ->
                val isSuccess = !versionInfo.plat.equals("Android", true)
                        || AppUtils.getVersionName(AppUtil.appContext, AppUtil.appContext.packageName) == versionInfo.version
                onResult(isSuccess, versionInfo)
            }, onError = {
                onResult(true, VersionInfo())
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            })
    }

    fun fetchMainAccountBalance(forceRefresh: Boolean = false) {
        balanceManager.fetchBalance(forceRefresh)
    }

    fun fetchUserInfo(isUseCache: Boolean, fromLogin: Boolean) {
        // Both values are read before launching, so the loading decision uses the state at call
        // time. A fetch that never succeeded keeps isFirst true on later calls.
        val isFirst = (mGetUserInfoLastTime == 0L)
        // 距上次获取超过 30 秒才重新请求
        val isExceedIntervalTime = TimingUtil.isExpired(30000, mGetUserInfoLastTime)
        // A request is made only when called after login or when the last success is older than
        // the 30-second window.
        viewModelScope.launch {
            if (fromLogin || isExceedIntervalTime) {
                repository.fetchUserInfo().executeWithLoading(
                    viewModelScope,
                    { isFirst },
                    {
                    },
                    {
                        // 保存用户信息
                        LoginManager.saveUserInfo(it)
                        // Stamped only on success, so a failed request leaves the throttle open
                        // and the next call retries. The balance fetch then follows with both
                        // flags false, after the user info is saved.
                        mGetUserInfoLastTime = System.currentTimeMillis()
                        balanceManager.fetchBalance(false, false)
                    },
                    {
                        // Errors without a message are dropped silently here, unlike the other
                        // requests, which toast an empty string.
                        it.message?.let { message ->
                            sendUiEvent(UiEvent.ShowToast(message))
                        }
                    })
            }
        }
    }

    /**
     * 查询未使用的优惠券列表
     */
    fun findUnusedCouponList() {
        val request = ConcessionaryCouponPagingRequest("1", "1", "999", "0")

        // Null pageContents counts as zero. Within each group, a mix-type coupon counts once per
        // limitDeposit entry and any other coupon counts as one. For example, group "419" yielding
        // a RED_ENVELOPE_MIX with three limitDeposit entries plus one other model adds 4. Groups
        // "419" and "319" are counted separately, each against its own mix type. On error the
        // count resets to "0张".
        repository.findUnusedCouponList(request).execute(
            viewModelScope,
            onSuccess = { response ->
                val coupons = response.pageContents ?: emptyList()
                var totalCouponCount = 0

                // 分组 419 的优惠券
                totalCouponCount += ConcessionaryCouponMapper.groupUnusedCoupons(
                    "419",
                    coupons
                ).sumOf { model ->
                    if (model.couponType == ConcessionaryCouponModel.RED_ENVELOPE_MIX) {
                        // couponType为3，数量为limitDeposit的数量
                        model.limitDeposit.size
                    } else {
                        //数量为1
                        1
                    }
                }

                // 分组 319 的优惠券
                totalCouponCount += ConcessionaryCouponMapper.groupUnusedCoupons(
                    "319",
                    coupons
                ).sumOf { model ->
                    if (model.couponType == ConcessionaryCouponModel.RECHARGE_GIFT_MIX) {
                        // couponType为4，数量为limitDeposit的数量
                        model.limitDeposit.size
                    } else {
                        //数量为1
                        1
                    }
                }

                couponCount = "${totalCouponCount}张"
            },
            onError = {
                couponCount = "0张"
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            })

    }

    fun getBalanceString(): String {
        return balanceManager.getFormattedBalance()
    }

    //获得用户积分和兑换比列
    fun getIntegralAndRatio() {
        // A null response and a null integral both show "0"; errors also reset it to "0".
        repository.getIntegralAndRatio().execute(
            viewModelScope,
            onSuccess = {
                coinBalance = it?.integral ?: "0"
            },
            onError = {
                coinBalance = "0"
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    /**
     * Built once at construction from string resources; a type missing here yields an empty list
     * from getItems.
     */
    private val menuMap = mapOf(
        OddsType.HANDICAP to getStringArray(R.array.sport_handicap_names).toList(),
        OddsType.ODDS to getStringArray(R.array.sport_odds_names).toList()
    )

    /**
     * Holds the selected index for each OddsType independently.
     */
    private val _selectedIndex = MutableLiveData<Map<OddsType, Int>>()
    val selectedIndex: LiveData<Map<OddsType, Int>> = _selectedIndex

    /**
     * Carries the anchor View; null means no popup is pending, so observers must accept null even
     * though the declared type is non-null.
     */
    private val _popupTrigger = MutableLiveData<Pair<OddsType, View>>()
    val popupTrigger: LiveData<Pair<OddsType, View>> = _popupTrigger

    fun getItems(type: OddsType): List<String> {
        return menuMap[type] ?: emptyList()
    }

    fun reset() {
        _popupTrigger.value = null
    }

    /**
     * Copies the current map before putting, so LiveData receives a new instance and other types
     * keep their index. For example, {HANDICAP=0} with (ODDS, 2) becomes {HANDICAP=0, ODDS=2}.
     * Because it uses setValue, it must be called on the main thread. The popup trigger is cleared
     * afterwards so the menu closes.
     */
    fun selectItem(type: OddsType, index: Int) {
        // 更新当前类型的选中索引
        _selectedIndex.value = _selectedIndex.value.orEmpty().toMutableMap().apply {
            put(type, index)
        }

        // 清除弹窗触发
        _popupTrigger.value = null
    }

    fun showPopup(type: OddsType, anchorView: View) {
        _popupTrigger.value = type to anchorView
    }


    // 获取线上客服地址
    fun getOnlineCustomerServiceUrl(showOnLineCustomerServiceUrl: (OnlineServiceUrlResponse) -> Unit) {
        // The callback runs only on success; failures only show a toast.
        repository.getOnlineCustomerServiceUrl().execute(
            viewModelScope,
            onSuccess = { showOnLineCustomerServiceUrl(it) },
            onError = {
                sendUiEvent(UiEvent.ShowToast(it.message ?: ""))
            }
        )
    }

    /**
     * 处理远程FTP配置
     */
    private fun handleRemoteFTPConfig() {
        // Only the main FTP address is passed as the candidate list.
        val urlList = listOf(ApiUtils.getMainFtpUrl())

        // Each missing field falls back to the same default as its initial value. On error the
        // current values stay and a toast is shown.
        appRepository.checkFtpFetchConfig(urlList).executeSimple(
            viewModelScope,
            onSuccess = {
                playRulesH5Url = it.playRulesH5Url ?: "https://portal.example/mine/helper-center/game-rules?openApp"
                aboutUsH5Url = it.aboutUsH5Url ?: "https://portal.example/mine/helper-center/about-us?openApp"
                partnershipH5Url = it.partnershipH5Url ?: "https://partner.example/agent-center/login"
            }, onError = {
                sendUiEvent(
                    UiEvent.ShowToast(
                        "FTP配置获取失败: ${it.message}"
                    )
                )
            })
    }


    /**
     * 退出登录
     */
    fun loginOut(refreshMainView: () -> Unit) {
        // On success the session is reset first, then the balance manager, then the coin and
        // coupon texts return to their defaults, and finally the caller refreshes the main view.
        // On failure nothing is reset, and a toast appears only if there is a message.
        repository.fetchLogout().execute(
            viewModelScope,
            onSuccess = {
                LoginManager.resetSession()
                balanceManager.onLoggedOut()
                coinBalance = "0"
                couponCount = "0张"
                refreshMainView()
            }, onError = {
                it.message?.let { message ->
                    sendUiEvent(UiEvent.ShowToast(message))
                }
            })
    }

    public override fun onCleared() {
        super.onCleared()
        // Drops the callback registered in init so DepositManager stops sending events to this
        // cleared instance.
        depositManager.clearUiEventCallback()
    }

    /**
     * 验证并进入提款账户页面
     * 根据用户信息决定跳转路径：
     * 1. 未绑定手机号 -> 跳转到绑定手机
     * 2. 未验证手机 -> 跳转到验证手机页面
     * 3. 未设置支付密码 -> 跳转到设置提款密码
     * 4. 都已完成 -> 不跳转
     */
    fun verifyAndEnterWithdrawAccount() {
        // 获取用户信息
        val userInfo = LoginManager.userInfoFlow.value ?: return

        // 检查是否绑定手机号
        if (userInfo.phone.isNullOrEmpty()) {
            // Without cached user info the method has already returned silently. The checks run in
            // order, and the first unmet one navigates and returns, so at most one screen opens.
            // The integer extras are passed to the target routes as they stand.
            ARouter.getInstance().build("/mine/bindEmail")
                .withString("toolbarTitle", getString(R.string.bind_phone))
                .withInt("phoneAndEmail", 8)
                .navigation()
            return
        }

        // 检查手机是否已验证
        if (userInfo.phoneLoginFlag == 0) {
            // Reached only with a non-empty phone, which is passed to the verification screen.
            ARouter.getInstance().build("/mine/authenticationPhoneOrEmail")
                .withString("toolbarTitle", getString(R.string.phone_authentication))
                .withString(
                    "phoneAndEmail",
                    userInfo.phone
                )
                .withInt("type", 6)
                .navigation()
            return
        }

        // 检查是否设置提款密码
        if (userInfo.payPassword.isNullOrEmpty()) {
            // Reached only once the phone is bound and phoneLoginFlag is not 0.
            ARouter.getInstance().build("/mine/setWithdrawPwdOne")
                .withInt(
                    "type",
                    7
                )
                .navigation()
            return
        }
    }
}
