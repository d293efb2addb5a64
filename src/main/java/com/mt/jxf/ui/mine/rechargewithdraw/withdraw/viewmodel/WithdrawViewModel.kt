/*
 * Backs the withdrawal screen. On creation it loads user info, moves all sub-account balances back
 * to the main account, and fetches the per-channel amount limits, two exchange rates and the
 * remote help-page URLs, each as an independent viewModelScope request. Results land in bindable
 * properties or StateFlows. User info is grouped by pay type into _withdrawalAccountModels, and a
 * default account is picked from it into curSelectAccountModel. That selection, together with
 * withdrawalAmountLimit and withdrawAmount, drives validation, the expected-amount text and which
 * submit flow withdrawal() uses. Every flow reports loading, errors and success only through
 * sendUiEvent, so methods must cope with limits or rates not having arrived yet (null or "0.00").
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.mt.jxf.core.net.ApiUtils
import com.mt.jxf.core.net.await
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeSimple
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.core.net.error.SdkException
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.app.AppRepository
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository
import com.mt.jxf.data.model.rechargewithdraw.entity.request.RechargeRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.WithdrawalCheckRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.WithdrawalOtherPayRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.WithdrawalSzhbRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawAccountGroup
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawAmountState
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawUnconfirmedDetailResponse
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawalAmountLimitBean
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.BalanceManager
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.mine.accountbalance.PlatformMapper
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankCardMapper
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.ui.utils.UiUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DecimalFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.math.floor

/**
 * Hilt supplies all four constructor dependencies. balanceManager is used both for the observed
 * balance and for the balance check during validation.
 */
@HiltViewModel
class WithdrawViewModel @Inject constructor(
    private val repository: RechargeWithdrawRepository,
    private val appRepository: AppRepository,
    private val accountRepository: AccountRepository,
    private val balanceManager: BalanceManager
) : BaseUiEventViewModel() {

    // 受管理的余额数据
    val balanceState: LiveData<BalanceState> = balanceManager.balanceState.asLiveData()

    // 用户信息
    val userInfo: LiveData<UserInfoResponse?> = LoginManager.userInfoFlow.asLiveData()

    /**
     * Filled by fetchUserInfo from accountName, or else from the first available account's
     * familyName, or else "". It is also passed to BankCardMapper.groupByPayType.
     */
    @get:Bindable
    var userRealName: String? by bindingProperty(null)

    /**
     * Holds payPassword from the latest user info. The submit methods do not read it; they take
     * the password as a parameter.
     */
    @get:Bindable
    var withdrawPwd: String? by bindingProperty(null)

    // 当前选中的提款账户模型
    @get:Bindable
    var curSelectAccountModel: BankCardModel? by bindingProperty(null)

    // 标识是否已绑定任何提款账户
    @get:Bindable
    var hasBoundWithdrawalAccount: Boolean by bindingProperty(false)


    // 提款可操作区间
    @get:Bindable
    var withdrawalAmountLimit: WithdrawalAmountLimitBean? by bindingProperty(null)

    // 提款金额
    @get:Bindable
    var withdrawAmount: String by bindingProperty("")

    // 提款金额状态
    @get:Bindable
    var withdrawAmountState: WithdrawAmountState by bindingProperty(WithdrawAmountState())

    // 是否勾选提现保护服务
    @get:Bindable
    var protectionCheckBoxState: Boolean by bindingProperty(false)

    // 提现保护服务勾选状态，默认不勾选，仅对支付宝提现生效
    @get:Bindable
    var ybfCheckBoxState: Boolean by bindingProperty(false)

    // UBIT 实时汇率
    @get:Bindable
    var ubitExchangeRate: String by bindingProperty("0.00")

    // USDT 实时汇率
    @get:Bindable
    var usdtExchangeRate: String by bindingProperty("0.00")

    // 预计/实际到账金额文案
    @get:Bindable
    var actualAmountText: String by bindingProperty("")


    // USDT 实际到账多少USDT
    @get:Bindable
    var usdtActualAmountText: String by bindingProperty("")

    // 远程FTP配置，提现教程页面地址
    @get:Bindable
    var withdrawVoucherTutorialH5Url: String by bindingProperty("https://help.example/tutorial/e-commerce-payment?openApp")

    // 远程FTP配置，更多银行卡列表
    @get:Bindable
    var withdrawBankMoreH5Url: String by bindingProperty("https://help.example/tutorial/e-commerce-payment?openApp")

    // 按支付类型分组的提款账户
    private val _withdrawalAccountModels =
        MutableStateFlow<Map<Int, List<BankCardModel>>>(emptyMap())
    /**
     * Keyed by BankCardMapper.PayType.index. fetchUserInfo is the only writer, replacing the whole
     * map on each success. getModelsByType reads it, and a missing key yields an empty list.
     */
    val withdrawalAccountModels: StateFlow<Map<Int, List<BankCardModel>>> = _withdrawalAccountModels.asStateFlow()

    // 未确认的提现明细信息
    private val _unconfirmedWithdrawDetail = MutableStateFlow<WithdrawUnconfirmedDetailResponse?>(null)
    /**
     * Written only by getWithdrawalProgress. Because that method ignores failures, a failed call
     * leaves the previous value, or null, in place.
     */
    val unconfirmedWithdrawDetail: StateFlow<WithdrawUnconfirmedDetailResponse?> = _unconfirmedWithdrawDetail.asStateFlow()

    /**
     * Each call below starts an asynchronous request and returns at once, so responses can arrive
     * in any order. For example, the default account may be selected before or after
     * withdrawalAmountLimit is set.
     */
    init {
        fetchUserInfo()     // 1、进页面：先获取账户信息，拿到提款密码、真实姓名、可提款账户、获取可操作提款区间、一键收回余额
        oneKeyTakeBack(isShowResult = false)
        getDepositAmountLimit()
        fetchExchangeRates()
        handleRemoteFTPConfig()

    }

    /**
     * 格式化输出提款金额
     *
     * @param amount 提款金额
     * @param unit 单位
     * @return 格式化后的提款金额
     */
    private fun formatAmount(amount: Float, unit: String): String {
        // %.2f rounds to two decimals using the default locale, so 3.5f with "USDT" gives "预计到账:
        // 3.50 USDT". Some locales print a comma as the decimal separator.
        return "预计到账: ${String.format(Locale.getDefault(), "%.2f", amount)} $unit"
    }

    /**
     * 判断是否需要走短信验证码流程
     *
     * 1、银行卡：C2C需要验证码，非C2C不需要
     * 2、支付宝：根据限额信息中的支付宝验证标识判断
     * 3、数字钱包：根据限额信息中的钱包验证标识判断
     * 4、其他情况不需要
     *
     * @return true表示需要走短信验证码流程，false表示不需要
     */
    fun requiresSmsVerification(bankCardModel: BankCardModel): Boolean {
        // The when takes the first matching branch. Any model with isBankCard set is therefore
        // decided purely by isC2C and never reaches the Alipay or wallet checks. When limits have
        // not loaded, the Alipay and wallet cases return false.
        return when {
            // 银行卡提现判断
            bankCardModel.isBankCard && !bankCardModel.isC2C -> false  // 非C2C银行卡不需要
            bankCardModel.isBankCard && bankCardModel.isC2C -> true // C2C银行卡需要
            // 支付宝提现判断
            bankCardModel.isAlipay -> {
                // 根据风控返回字段判断
                withdrawalAmountLimit?.isAlipayWithdrawalVerifyNeeded == true
            }
            // 数字钱包提现判断（根据风控）
            bankCardModel.isDigitalWallet -> {
                withdrawalAmountLimit?.isWalletWithdrawalVerifyNeeded == true
            }
            else -> false  // 其他情况默认不需要
        }
    }

    /**
     * 计算预计/实际到账金额文案
     */
    fun calculateExpectedAmount() {
        // Non-numeric input such as "abc" becomes 0f here instead of failing.
        val amount = withdrawAmount.toFloatOrNull() ?: 0f
        // With no selected account the method returns early and leaves the previous
        // actualAmountText unchanged.
        val bankCardModel = curSelectAccountModel ?: return
        val withdrawalAmountLimit = withdrawalAmountLimit

        if (withdrawAmount.isBlank()) {
            actualAmountText = ""
            return
        } else if ((amount <= 0f && !bankCardModel.isShowActualAmount)) {
            actualAmountText = ""
            return
        }
        // Branch order matters: USDT, then UBIT, then bank card/Alipay (which also requires
        // protectionCheckBoxState). Every other case, including limits not yet loaded, yields "".
        actualAmountText = when {
            // 实时计算USDT最终展示的提款金额
            bankCardModel.isUSDT && withdrawalAmountLimit != null ->
                calcDigitalAmount(amount, usdtExchangeRate, withdrawalAmountLimit.usdtFee, "USDT")

            // 实时计算UBIT最终展示的提款金额
            bankCardModel.isUBIT && withdrawalAmountLimit != null ->
                calcDigitalAmount(amount, ubitExchangeRate, withdrawalAmountLimit.ubitFee, "USDT")

            // 实时计算银行卡、到账支付宝最终到账金额
            (bankCardModel.isBankCard || bankCardModel.isAlipay)
                    && withdrawalAmountLimit != null
                    && protectionCheckBoxState -> {
                // topushFee is taken as a fraction of the amount, and floor drops any fraction of
                // a yuan. For example, amount 1000 with topushFee "0.01" gives rate 0.99, and
                // floor(990.0) gives "实际到账：990元". An amount of 99.9 at a zero fee gives 99.
                val rate = 1 - NumberUtil.parseFloatSafe(withdrawalAmountLimit.topushFee)
                val actualTransferAmount = floor(amount * rate).toInt()
                "实际到账：${actualTransferAmount}元"
            }

            else -> ""
        }
    }

    /**
     * 计算 USDT/UBIT 实际到账多少美金
     *
     * @param amount 提现金额
     * @param rate CNY兑换USDT的汇率
     * @param fee 实时提现费率
     * @param unit USDT
     * @return 预计到账多少美金文案
     */
    private fun calcDigitalAmount(
        amount: Float,
        rate: String?,
        fee: String?,
        unit: String
    ): String {
        // A null or non-numeric rate returns the zero text immediately. A missing or unparseable
        // fee counts as 0.
        val exchangeRate = rate?.toFloatOrNull() ?: return "预计到账: 0 $unit"
        val feeRate = fee?.toFloatOrNull() ?: 0f

        return if (exchangeRate > 0f) {
            // Divides with two-decimal half-up rounding, then subtracts the flat fee. For example,
            // amount 700, rate "7.00" and fee "1" give 100.00 - 1 = 99.0, so the result is "预计到账:
            // 99.00 USDT". Both the USDT and UBIT branches also write usdtActualAmountText, here
            // "99.0 USDT".
            val usdtAmount = UiUtils.divideFloatsHalfUp(amount, exchangeRate, 2) - feeRate
            usdtActualAmountText = "$usdtAmount USDT"
            formatAmount(usdtAmount, unit)
        } else {
            "预计到账: 0 $unit"  // 汇率不大于0时不换算
        }
    }

    /**
     * 拉取远程FTP配置
     *
     */
    private fun handleRemoteFTPConfig() {
        // The config tag comes from ApiUtils.getMainFtpUrl and is sent as a one-element list.
        val fetchConfigTag = ApiUtils.getMainFtpUrl()
        // A null field in the response falls back to the same default as the property's initial
        // value. On failure the initial values stay in place and a toast is shown.
        appRepository.checkFtpFetchConfig(listOf(fetchConfigTag)).executeSimple(
            scope = viewModelScope,
            onSuccess = { dataResp ->
                withdrawVoucherTutorialH5Url = dataResp.withdrawVoucherTutorialH5Url ?: "https://help.example/tutorial/e-commerce-payment?openApp"
                withdrawBankMoreH5Url = dataResp.withdrawBankMoreH5Url ?: "https://help.example/tutorial/e-commerce-payment?openApp"
            },
            onError = { throwable ->
                sendUiEvent(UiEvent.ShowToast("FTP配置获取失败: ${throwable.message}"))
            }
        )
    }

    /**
     * 动态获取 UBIT 和 USDT 实时汇率
     *
     */
    private fun fetchExchangeRates() {
        // The UBIT and USDT requests run independently, and each one toasts its own error. A
        // failed request leaves its rate at "0.00", which calcDigitalAmount turns into the zero
        // text.
        val ubitPayload = WithdrawalSzhbRequest(currencyType = "UBIT", rateType = "buyPrice", type = "60")
        repository.commonPayGetCurrencyExchangeRateV2(ubitPayload).execute(
            scope = viewModelScope,
            onSuccess = { data ->
                ubitExchangeRate = data
            },
            onError = { ex ->
                sendUiEvent(UiEvent.ShowToast(ex.message.orEmpty()))
            }
        )

        // Same request shape as the UBIT call; only the currency and type values differ.
        val usdtPayload = WithdrawalSzhbRequest(currencyType = "USDT", rateType = "buyPrice", type = "49")
        repository.commonPayGetCurrencyExchangeRateV2(usdtPayload).execute(
            scope = viewModelScope,
            onSuccess = { data ->
                usdtExchangeRate = data
            },
            onError = { ex ->
                sendUiEvent(UiEvent.ShowToast(ex.message.orEmpty()))
            }
        )
    }

    /**
     * 拉取最新的提款可操作区间
     *
     */
    private fun getDepositAmountLimit() {
        // loginname is read from GlobalCache and is null if no user info has been cached yet.
        val payload = RechargeRequest(
            loginname = GlobalCache.instance.userInfo?.loginname
        )
        // On success this also resets protectionCheckBoxState from withdrawTopushFlag ("1" means
        // checked). A response that arrives late therefore overwrites any choice the user has
        // already made.
        repository.getWithdrawalAmountLimit(payload).execute(
            scope = viewModelScope,
            onSuccess = { data ->
                this.withdrawalAmountLimit = data
                this.protectionCheckBoxState = data.withdrawTopushFlag == "1"
            },
            onError = { ex ->
                sendUiEvent(UiEvent.ShowToast(ex.message.orEmpty()))
            }
        )
    }

    /**
     * 获取最大提款金额
     *
     * @param bankCardModel 当前选中的提款账户模型
     * @return 提款账户单笔提款金额限制区间
     */
    private fun getMaxAmount(bankCardModel: BankCardModel): String? {
        // Returns null until limits load; validateWithdrawAmountAndUpdate then treats the maximum
        // as Float.MAX_VALUE.
        val limit = withdrawalAmountLimit ?: return null
        DecimalFormat("0.0")

        // The C2C card check must come before the plain card check, or C2C cards would get the
        // ordinary card limit. Accounts matching no flag get null.
        return when {
            bankCardModel.isAlipay -> limit.alipayMaxAmount
            bankCardModel.isBankCard && bankCardModel.isC2C -> limit.ebc2cMaxWithdraw
            bankCardModel.isBankCard -> limit.cardMaxAmount
            bankCardModel.isUSDT -> limit.usdtMaxAmount
            bankCardModel.isUPAY -> limit.upayMaxAmount
            bankCardModel.isEBPAY -> limit.ebpayMaxAmount
            bankCardModel.isTOPAY -> limit.topayMaxAmount
            bankCardModel.isUBIT -> limit.ubitMaxWithdraw
            bankCardModel.isOKPAY -> limit.okpayMaxWithdraw
            bankCardModel.isKDPAY -> limit.kdpayMaxWithdraw
            else -> null
        }
    }

    /**
     * 获取最小提款金额
     *
     * @param bankCardModel 当前选中的提款账户模型
     * @return 提款账户单笔提款金额限制区间
     */
    private fun getMinAmount(bankCardModel: BankCardModel): String? {
        // Mirrors getMaxAmount field by field. A null result becomes 0 in validation, which turns
        // the minimum check off.
        val limit = withdrawalAmountLimit ?: return null

        return when {
            bankCardModel.isAlipay -> limit.alipayMinAmount
            bankCardModel.isBankCard && bankCardModel.isC2C -> limit.ebc2cMinWithdraw
            bankCardModel.isBankCard -> limit.cardMinAmount
            bankCardModel.isUSDT -> limit.usdtMinAmount
            bankCardModel.isUPAY -> limit.upayMinAmount
            bankCardModel.isEBPAY -> limit.ebpayMinAmount
            bankCardModel.isTOPAY -> limit.topayMinAmount
            bankCardModel.isUBIT -> limit.ubitMinWithdraw
            bankCardModel.isOKPAY -> limit.okpayMinWithdraw
            bankCardModel.isKDPAY -> limit.kdpayMinWithdraw
            else -> null
        }
    }

    /**
     * 根据提款类型返回对应模型列表，并同步账户项的选中状态
     *
     * @param type 支付类型
     * @return 提款账户列表
     */
    private fun getModelsByType(type: BankCardMapper.PayType): MutableList<BankCardModel> {
        // toMutableList gives the caller a new list, but the BankCardModel objects in it are the
        // stored ones. The isSelected changes below therefore also apply to the models held in
        // _withdrawalAccountModels.
        val models = _withdrawalAccountModels.value[type.index]?.toMutableList() ?: mutableListOf()
        val selectedModel = curSelectAccountModel

        // With nothing selected, the existing isSelected flags are left as they are rather than
        // cleared.
        if (selectedModel != null) {
            models
                .filter { it.itemType == 1 }
                .forEach {
                    // Only rows with itemType == 1 are touched. Exactly one of them is marked
                    // selected, matched by id against the current selection.
                    it.isSelected = it.id == selectedModel.id
                }
        }
        return models
    }

    /**
     * 根据当前所选的提款账户返回提款钱包类型
     */
    fun getWalletType(model: BankCardModel): Int {
        // Uses the same codes as withdrawOtherWay for EBPAY, TOPAY, OKPAY and KDPAY. The fallback
        // here is 3, the USDT code, whereas withdrawOtherWay falls back to 6.
        return when {
            model.isUSDT -> 3
            model.isEBPAY -> 6
            model.isTOPAY -> 7
            model.isUBIT -> 11
            model.isOKPAY -> 12
            model.isKDPAY -> 13
            else -> 3
        }
    }

    /**
     * 校验提款密码后提现到 USDT/UBIT
     */
    private fun checkWithdrawPwd(pws: String, bankCardModel: BankCardModel) {
        // Shows loading before the password check. The finally block hides it whatever the
        // outcome, including early failures.
        viewModelScope.launch {
            try {
                sendUiEvent(UiEvent.ShowLoading)
                val payload = WithdrawalCheckRequest(
                    payPassword = pws,
                    type = "1",
                    key = GlobalCache.instance.userInfo?.ext6,
                )
                // await throws when the check fails, so the withdrawal request below is sent only
                // after the password is accepted.
                repository.checkWithdrawalPw(payload).await()

                // Both USDT and UBIT accounts send this payload. The account's bankCardNumber is
                // used as the currency address, bankName as the currency name, and the password is
                // repeated as answer.
                val usdtPayload = WithdrawalSzhbRequest(
                    currencyType = "USDT",
                    protocol = bankCardModel.protocol,
                    currencyAddress = bankCardModel.bankCardNumber,
                    orderAmount = withdrawAmount,
                    tkType = "7",
                    answer = pws,
                    currencyName = bankCardModel.bankName,
                )
                val data = repository.withdrawUsdtAndUbit(usdtPayload).await()
                sendUiEvent(UiEvent.OnWithdrawSuccess(data))
            } catch (ex: ResponseThrowable) {
                sendUiEvent(UiEvent.ShowToast(ex.message.orEmpty()))
            } catch (ex: SdkException) {
                sendUiEvent(UiEvent.ShowToast(ex.message.orEmpty()))
            } catch (ex: Exception) {
                sendUiEvent(UiEvent.ShowToast("系统异常，请稍后重试"))
            } finally {
                sendUiEvent(UiEvent.HideLoading)
            }
        }
    }

    /**
     * 校验并更新提款金额状态
     *
     * @return 提款金额是否通过了可操作区间的校验
     */
    fun validateWithdrawAmountAndUpdate(): WithdrawAmountState {
        // Each early exit stores its state before returning, so the bound UI shows why submission
        // is disabled.
        val limitInfo = withdrawalAmountLimit ?: run {
            withdrawAmountState = WithdrawAmountState(false, "未获取到限额信息", false)
            return withdrawAmountState
        }

        val bankCardModel = curSelectAccountModel ?: run {
            withdrawAmountState = WithdrawAmountState(false, "请选择提现账户", false)
            return withdrawAmountState
        }

        // An empty string is null here and gets "请输入提款金额". Both "0" and non-numeric text such as
        // "abc" get "提款金额必须大于0".
        val amount = withdrawAmount.toFloatOrNull()
        if (amount == null || amount <= 0) {
            withdrawAmountState = WithdrawAmountState(
                isValid = false,
                errorMessage = if (withdrawAmount.isEmpty()) "请输入提款金额" else "提款金额必须大于0",
                enableSubmit = false
            )
            return withdrawAmountState
        }

        // 当前余额
        val currentBalance = balanceManager.getFormattedBalance().toFloatOrNull() ?: 0f
        val todayMaxAmount = limitInfo.withdrawLimit
        val minAmount = getMinAmount(bankCardModel)?.toFloatOrNull() ?: 0f
        val maxAmount = getMaxAmount(bankCardModel)?.toFloatOrNull() ?: Float.MAX_VALUE

        // Checks run in a fixed order and the first failure wins. For example, with a balance of
        // 500, an amount of 600 on a restricted account reports "账户余额不足" rather than the account
        // restriction.
        withdrawAmountState = when {
            amount > currentBalance -> WithdrawAmountState(
                isValid = false,
                errorMessage = "账户余额不足",
                enableSubmit = false
            )
            // A daily limit of 0 or less turns this check off.
            todayMaxAmount > 0 && amount > todayMaxAmount -> WithdrawAmountState(
                isValid = false,
                errorMessage = "超出今日提款额度限制",
                enableSubmit = false
            )
            bankCardModel.isWithdrawLimit -> WithdrawAmountState(
                isValid = false,
                errorMessage = "该账户暂时无法提款",
                enableSubmit = false
            )
            // The message truncates the minimum, so a minimum of "100.5" is shown as 100 while
            // 100.2 is still rejected.
            minAmount > 0 && amount < minAmount -> WithdrawAmountState(
                isValid = false,
                errorMessage = "提款金额不能低于${minAmount.toInt()}元",
                enableSubmit = false
            )
            // The maximum check is skipped only when the maximum is not positive; an unknown
            // maximum is Float.MAX_VALUE and never triggers.
            maxAmount > 0 && amount > maxAmount -> WithdrawAmountState(
                isValid = false,
                errorMessage = "提款金额不能超过${maxAmount.toInt()}元",
                enableSubmit = false
            )
            else -> WithdrawAmountState(
                isValid = true,
                errorMessage = null,
                enableSubmit = true
            )
        }

        return withdrawAmountState
    }

    /**
     * 拉取最新的用户信息
     *
     */
    fun fetchUserInfo() {
        viewModelScope.launch {
            // onStart and onComplete are empty, so this call shows no loading state. On success
            // the user info is cached in LoginManager, the account flags, password and name are
            // updated, the accounts are regrouped, and a default account is chosen.
            accountRepository.fetchUserInfo().executeWithLoading(
                scope = viewModelScope,
                onStart = {},
                onComplete = {},
                onSuccess = { data ->
                    LoginManager.saveUserInfo(data)
                    hasBoundWithdrawalAccount = !data.availableBankList.isNullOrEmpty()
                    withdrawPwd = data.payPassword
                    userRealName = data.accountName.takeIf { !it.isNullOrBlank() }
                        ?: data.availableBankList?.firstOrNull()?.familyName
                                ?: ""

                    val items = data.availableBankList.orEmpty()
                    _withdrawalAccountModels.value = BankCardMapper.groupByPayType(items, userRealName.orEmpty())

                    getDefaultBankCardModel()
                },
                onError = { ex ->
                ex.message?.let { sendUiEvent(UiEvent.ShowToast(it)) }
            })
        }
    }

    /**
     * 获取所有提款账户列表
     *
     * @return 提款账户分组模型
     */
    fun getAllWithdrawAccounts(): WithdrawAccountGroup {
        // Each list is wrapped in a fresh ArrayList. getModelsByType syncs the isSelected flags
        // with the current selection before copying.
        return WithdrawAccountGroup(
            bankCardModels = ArrayList(getModelsByType(BankCardMapper.PayType.BANK_CARD)),
            alipayModels = ArrayList(getModelsByType(BankCardMapper.PayType.ALIPAY)),
            digitalWalletModels = ArrayList(getModelsByType(BankCardMapper.PayType.DIGITAL_WALLET)),
            ebpayModels = ArrayList(getModelsByType(BankCardMapper.PayType.EBPAY)),
            topayModels = ArrayList(getModelsByType(BankCardMapper.PayType.TOPAY)),
            ubitModels = ArrayList(getModelsByType(BankCardMapper.PayType.UBIT)),
            okpayModels = ArrayList(getModelsByType(BankCardMapper.PayType.OKPAY)),
            kdpayModels = ArrayList(getModelsByType(BankCardMapper.PayType.KDPAY))
        )
    }

    /**
     * 根据优先级提取默认提现账户
     *
     */
    private fun getDefaultBankCardModel(): BankCardModel? {
        // Accounts are searched type by type in this order, so a usable bank card always wins over
        // Alipay, and so on.
        val priorityOrder = listOf(
            BankCardMapper.PayType.BANK_CARD,
            BankCardMapper.PayType.ALIPAY,
            BankCardMapper.PayType.DIGITAL_WALLET,
            BankCardMapper.PayType.EBPAY,
            BankCardMapper.PayType.TOPAY,
            BankCardMapper.PayType.UBIT,
            BankCardMapper.PayType.OKPAY,
            BankCardMapper.PayType.KDPAY
        )

        var model: BankCardModel? = null
        // Takes the first itemType == 1 model with a non-empty number that reports isBankCard,
        // isAlipay or isDigitalWallet. Models from the later types qualify only if they report one
        // of those flags.
        for (payType in priorityOrder) {
            model = getModelsByType(payType)
                .firstOrNull {
                    it.itemType == 1 &&
                        (it.isBankCard || it.isAlipay || it.isDigitalWallet) &&
                        !it.bankCardNumber.isNullOrEmpty()
                }
            if (model != null) break
        }
        // Replaces any earlier choice each time user info reloads, and becomes null when no
        // account qualifies.
        curSelectAccountModel = model
        return model
    }

    /**
     * 获取最新的未确认提款明细
     *
     */
    fun getWithdrawalProgress() {
        // Failures are ignored, so the StateFlow keeps its last value.
        repository.getWithdrawalProgress().execute(
            scope = viewModelScope,
            onSuccess = { data ->
                _unconfirmedWithdrawDetail.value = data
            },
            onError = { }
        )
    }

    /**
     * 一键收回：将所有余额转回主账户
     *
     */
    fun oneKeyTakeBack(isShowResult: Boolean) {
        // On success the balance is always refetched. The result dialog is shown only when
        // isShowResult is true; init passes false.
        viewModelScope.launch {
            accountRepository.transferAllToMainAccount().execute(
                scope = viewModelScope,
                onSuccess = { data ->
                    if (isShowResult) {
                        // The span built from the transfer result is converted to a string and
                        // shown in a dialog with an empty title.
                        val html = PlatformMapper.buildMessageSpan(data).toString()
                        sendUiEvent(UiEvent.ShowDialog("", html))
                    }

                    balanceManager.fetchBalance(true, false, true)
                },
                onError = { ex ->
                    sendUiEvent(UiEvent.ShowToast(ex.message.orEmpty()))
                }
            )
        }
    }

    /**
     * 刷新余额
     *
     * @param forceRefresh 是否强制刷新（忽略缓存）
     * @param showLoading 是否展示loading动画
     */
    fun refreshBalance(forceRefresh: Boolean, showLoading: Boolean) {
        // Delegates directly to the balance manager. The updated value reaches the UI through
        // balanceState.
        balanceManager.fetchBalance(forceRefresh = forceRefresh, showLoading = showLoading)
    }

    /**
     * 转发提款confirm请求
     *
     * @param pws 提款密码
     * @param smsCode 验证码
     */
    fun withdrawal(pws: String, smsCode: String?) {
        // Without a selected account, nothing is sent and no UI event is emitted.
        val bankCardModel = curSelectAccountModel ?: return
        // Checked in order. An account that is neither USDT/UBIT, nor lacking isShowActualAmount,
        // nor showing protection falls through every branch and submits nothing.
        when {
            // 提现到(USDT、UBIT)视为同一套流程
            bankCardModel.showUsdtAndUbit() -> checkWithdrawPwd(pws, bankCardModel)
            // 第三方方式提现
            !bankCardModel.isShowActualAmount -> withdrawOtherWay(pws, smsCode, bankCardModel)
            // 提现到(支付宝、银行卡)
            bankCardModel.isShowProtection -> withdrawRmbAndAlipay(pws, smsCode, bankCardModel)
        }
    }

    /**
     * 提现到(支付宝、银行卡)
     *
     * @param pws 提款密码
     * @param smsCode 验证码
     * @param bankCardModel 当前选中的提款账户模型
     */
    private fun withdrawRmbAndAlipay(pws: String, smsCode: String?, bankCardModel: BankCardModel) {
        val bankName = bankCardModel.bankName.orEmpty()
        val bankCardNo = bankCardModel.bankCardNumber.orEmpty()
        val amount = withdrawAmount
        // Alipay is sent as withdrawType 2 and everything else as 1. topushFlag is 1 when
        // protection is checked and 2 otherwise.
        val moneyReceiveType = if (bankCardModel.isAlipay) 2 else 1
        val isTopushFee = if (!protectionCheckBoxState) 2 else 1
        // 仅支付宝提现且勾选保护服务时传 "1"
        val billSource = if (!ybfCheckBoxState || !bankCardModel.isAlipay) "" else "1"
        // A null SMS code is sent as an empty string. channelType is "1" only when
        // ybfCheckBoxState is set on an Alipay account.
        val smsCodeValue = smsCode.orEmpty()
        val payload = RechargeRequest(
            bankName = bankName,
            amount = amount,
            accountNo = bankCardNo,
            answer = pws,
            withdrawType = moneyReceiveType,
            topushFlag = isTopushFee,
            smsCode = smsCodeValue,
            channelType = billSource
        )

        // Loading is tied to onStart and onComplete. The success event carries null rather than
        // response data.
        repository.withdrawal(payload).executeWithLoading(
            scope = viewModelScope,
            onStart = { sendUiEvent(UiEvent.ShowLoading) },
            onComplete = { sendUiEvent(UiEvent.HideLoading) },
            onSuccess = {
                sendUiEvent(UiEvent.OnWithdrawSuccess(null))
            },
            onError = { ex ->
                sendUiEvent(UiEvent.ShowToast(ex.message.orEmpty()))
            }
        )
    }

    /**
     * 第三方方式提现，目前包括：EBPAY、TOPAY、OKPAY、KDPAY
     *
     * @param pws 提款密码
     * @param smsCode 验证码
     * @param bankCardModel 当前选中的提款账户模型
     */
    private fun withdrawOtherWay(pws: String, smsCode: String?, bankCardModel: BankCardModel) {
        // 提现渠道类型，未匹配时默认 6
        val payType = when {
            // An unmatched account defaults to 6, the same code as EBPAY.
            bankCardModel.isEBPAY -> 6
            bankCardModel.isTOPAY -> 7
            bankCardModel.isOKPAY -> 12
            bankCardModel.isKDPAY -> 13
            else -> 6
        }
        // The wallet address comes from bankCardNumber, and an empty SMS code replaces null.
        val payload = WithdrawalOtherPayRequest(
            userWallet = bankCardModel.bankCardNumber.orEmpty(),
            orderAmount = withdrawAmount,
            answer = pws,
            smsCode = smsCode.orEmpty(),
            withdrawType = payType
        )
        // The order number returned on success is forwarded in the success event.
        repository.withdrawalOtherPay(payload).executeWithLoading(
            scope = viewModelScope,
            onStart = { sendUiEvent(UiEvent.ShowLoading) },
            onComplete = { sendUiEvent(UiEvent.HideLoading) },
            onSuccess = { withdrawOrderNo ->
                sendUiEvent(UiEvent.OnWithdrawSuccess(withdrawOrderNo))
            },
            onError = { ex ->
                sendUiEvent(UiEvent.ShowToast(ex.message.orEmpty()))
            }
        )
    }

}
