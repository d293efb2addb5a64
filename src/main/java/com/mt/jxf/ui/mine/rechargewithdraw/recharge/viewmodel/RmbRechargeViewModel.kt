/*
 * Backs the RMB deposit page. It holds the chosen channel and its config, the amount typed or
 * picked from the recommended amounts, the exclusive-channel fee, the bank choice and the name and
 * phone binding form, and it creates the order. init starts collecting inputAmount and starts
 * three independent loads, whose replies may arrive in any order. setCurrentRmbDepositItem resets
 * the state for each channel, and updateActualAmount reruns after each change to the amount, the
 * fee toggle or the config. A deposit passes through onDepositButtonClick, submitRechargeOrder and
 * toCreateRechargeOrder, and createRechargeOrder sends the order.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel

import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.BindOrVerifyPhoneRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest
import com.mt.jxf.data.model.capital.entity.GiftAmount
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository
import com.mt.jxf.data.model.rechargewithdraw.entity.request.CreateRechargeOrderRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.RechargeRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.request.RecommendAmountRequest
import com.mt.jxf.data.model.rechargewithdraw.entity.response.BankCodeBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.PaySpecialConfigResBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeBankBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeOrderBean
import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.DepositClickEvent
import com.mt.jxf.ui.utils.NumberUtil
import com.mt.jxf.ui.utils.PagingUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 人民币充值：当前充值渠道、金额（推荐金额与输入）、专属通道手续费、银行选择、
 * 白名单实名、绑定姓名/手机号，以及创建充值订单
 */
@HiltViewModel
class RmbRechargeViewModel @Inject constructor(
    private val repository: RechargeWithdrawRepository,
    private val accountRepository: AccountRepository
) : BaseUiEventViewModel() {

    /** 实名白名单显示方式 */
    enum class WhiteNameMode { GONE, EDITABLE, READ_ONLY }

    // 缺少姓名或手机号时显示绑定区域
    @get:Bindable
    var showUserNameAndPhone by bindingProperty(false)

    /**
     * Set in onBound to whether the refreshed user lacks a phone. While it is true, canConfirm
     * needs a valid phone plus an SMS code, and bindUserInfo binds the phone first.
     */
    @get:Bindable
    var showPhone by bindingProperty(false)

    @get:Bindable
    var canEditUserName by bindingProperty(false)

    // 当前人民币充值渠道
    @get:Bindable
    var currentRmbItem: SecondLevelListBean? by bindingProperty(null)

    // 当前渠道配置
    @get:Bindable
    var currentConfig: PaySpecialConfigResBean? by bindingProperty(null)

    // 是否需要选择银行（bankCodeFlag 为 "1"）
    @get:Bindable
    var showBank by bindingProperty(false)

    // 存款金额
    @get:Bindable
    var depositAmount by bindingProperty("")

    // 预计到账金额
    @get:Bindable
    var actualAmountText by bindingProperty("")

    // 渠道优惠倒计时（秒）
    @get:Bindable
    var countdownSeconds by bindingProperty(0L)

    /**
     * Stays true from startCountdown until the countdown reaches 0 or stopCountdown runs.
     * pauseCountdown leaves it set, so the countdown can resume.
     */
    @get:Bindable
    var showCountdownControls by bindingProperty(false)

    // 专属通道（交易保护）是否勾选
    @get:Bindable
    var selectExclusive by bindingProperty(false)

    // 专属通道手续费率，0.02 即 2%
    @get:Bindable
    var poundageRatio by bindingProperty(0f)

    // 选中的银行
    val currentSelectBank = ObservableField<BankCodeBean?>()

    /**
     * Holds the working amount, which typing, recommended-amount taps and clearAmount all write.
     * The order, however, sends depositAmount, which only toCreateRechargeOrder copies from here
     * and which clearAmount empties.
     */
    private val _inputAmount = MutableStateFlow("")
    val inputAmount: StateFlow<String> = _inputAmount.asStateFlow()

    private val _inputName = MutableStateFlow("")
    val inputName: StateFlow<String> = _inputName.asStateFlow()

    private val _inputPhone = MutableStateFlow("")
    val inputPhone: StateFlow<String> = _inputPhone.asStateFlow()

    private val _inputSms = MutableStateFlow("")
    val inputSms: StateFlow<String> = _inputSms.asStateFlow()

    var userName: String
        get() = _inputName.value
        set(value) {
            _inputName.value = value
        }

    var userPhone: String
        get() = _inputPhone.value
        set(value) {
            _inputPhone.value = value
        }

    var smsCode: String
        get() = _inputSms.value
        set(value) {
            _inputSms.value = value
        }

    // 绑定按钮：需要填的姓名不为空，需要绑定手机号时手机号为 11 位且已填验证码
    val canConfirm: StateFlow<Boolean> =
        combine(_inputName, LengthCheckFlow(_inputPhone), _inputSms) { name, phoneValid, sms ->
            (!canEditUserName || name.isNotBlank()) && (!showPhone || (phoneValid && sms.isNotBlank()))
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Holds the recommended amounts for the current channel, filled by processRecommendAmounts.
     * recommendAmountSelectedIndex is an index into this list, and -1 means nothing is selected.
     */
    private val _recommendAmountList = MutableStateFlow<List<GiftAmount>>(emptyList())
    val recommendAmountList: StateFlow<List<GiftAmount>> = _recommendAmountList.asStateFlow()

    private val _recommendAmountSelectedIndex = MutableStateFlow(-1)
    val recommendAmountSelectedIndex: StateFlow<Int> = _recommendAmountSelectedIndex.asStateFlow()

    // 展示的银行列表：银行，以及超过 6 家时的展开/折叠行
    private val _showBankList = MutableStateFlow<List<Any>>(emptyList())
    /**
     * Holds BankCodeBean rows and, when there are more than six banks, one trailing String row, so
     * whatever consumes it must handle both types.
     */
    val showBankList: StateFlow<List<Any>> = _showBankList.asStateFlow()

    // TOPAY 渠道显示广告入口
    private val _showGoToAddButton = MutableStateFlow(false)
    val showGoToAddButton: StateFlow<Boolean> = _showGoToAddButton.asStateFlow()

    // 充值渠道列表：页面由上级的 rmbDepositList 渲染，这里只保留加载中状态
    private val _rmbListData =
        MutableStateFlow<PagingUiState<RechargeListResponse>>(PagingUiState.Loading)
    val rmbListData: StateFlow<PagingUiState<RechargeListResponse>> = _rmbListData.asStateFlow()

    /**
     * The one-slot buffer lets tryEmit hand over an event without suspending. With no collector
     * the event is dropped, and while the slot is still full a further tryEmit fails.
     */
    private val _depositClickEvent = MutableSharedFlow<DepositClickEvent>(extraBufferCapacity = 1)
    val depositClickEvent: SharedFlow<DepositClickEvent> = _depositClickEvent.asSharedFlow()

    private val _rechargeOrderResult =
        MutableSharedFlow<PagingUiState<RechargeOrderBean>>(extraBufferCapacity = 1)
    val rechargeOrderResult: SharedFlow<PagingUiState<RechargeOrderBean>> =
        _rechargeOrderResult.asSharedFlow()

    /**
     * Emits true whether or not the user-info refresh in onBound succeeds, so its collector learns
     * either way that the binding step is over.
     */
    private val _setNameFinish = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    val setNameFinish: SharedFlow<Boolean> = _setNameFinish.asSharedFlow()

    // 短信验证码重新获取倒计时（秒）
    private val _smsTimer = MutableStateFlow(0)
    val smsTimer: StateFlow<Int> = _smsTimer.asStateFlow()

    // 渠道白名单：subType -> 标识
    private val _whiteNameData = MutableStateFlow<Map<String, String>>(emptyMap())
    val whiteNameData: StateFlow<Map<String, String>> = _whiteNameData.asStateFlow()

    // 点击存款时的原始金额与选中的推荐优惠，绑定姓名成功后继续下单
    var clickDepositBtnOriginalPx: String = ""
    /**
     * Both fields are written on every submitRechargeOrder, even when it stops for missing binding
     * info, so they keep the last amount and gift asked for.
     */
    var clickDepositBtnRecommendGift: GiftAmount? = null

    private var allBanks: List<BankCodeBean> = emptyList()
    private var bankExpanded = false
    /**
     * Null until loadBanks succeeds, and refreshBanks yields no banks until then. loadBanks calls
     * refreshBanks again once the list arrives, so a channel picked early still gets its banks.
     */
    private var bankCodes: RechargeBankBean? = null
    /**
     * Non-null only while a countdown loop may be running; pauseCountdown cancels it and clears
     * it.
     */
    private var countdownJob: Job? = null
    /**
     * Cancelled before each new SMS timer starts, so two loops never write smsTimer at the same
     * time.
     */
    private var smsJob: Job? = null

    init {
        viewModelScope.launch { inputAmount.collect(DepositAmountCollector(this@RmbRechargeViewModel)) }
        loadDepositConfig()
        loadWhiteName()
        loadBanks()
    }

    /** 专属通道默认勾选、手续费率与是否需要选银行 */
    private fun loadDepositConfig() {
        // On success, the server flags set the exclusive-channel default and the bank picker. The
        // expected credit is then recomputed, because the fee ratio may have changed.
        repository.getWithdrawalAmountLimit(RechargeRequest(loginname = repository.getLoginName()))
            .execute(viewModelScope, onSuccess = { data ->
                selectExclusive = data.depositTopushFlag == "1"
                poundageRatio = NumberUtil.parseFloatSafe(data.topushFee)
                showBank = data.bankCodeFlag == "1"
                updateActualAmount()
            }, onError = {
                sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
            })
    }

    private fun loadWhiteName() {
        // A null map is stored as empty, which makes getWhiteNameMode return GONE for every
        // channel.
        repository.getWhiteName().executeNullData(viewModelScope, onSuccess = { map ->
            _whiteNameData.value = map ?: emptyMap()
            sendUiEvent(UiEvent.OnSuccess(true))
        }, onError = {
            sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
        })
    }

    private fun loadBanks() {
        repository.getBankList().execute(viewModelScope, onSuccess = { data ->
            bankCodes = data
            refreshBanks()
        }, onError = {
            sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
        })
    }

    /** subType 52 用 ybBankCode，其它渠道用 dcBankCode；只有 52、55 渠道需要选银行 */
    private fun refreshBanks() {
        // Worked cases: subType "52" lists ybBankCode, "55" lists dcBankCode, and "54" or no
        // config lists nothing. Every call also collapses the list and clears both the chosen bank
        // and each bean's isSelect, so no earlier pick survives.
        val subType = currentConfig?.subType
        val codes = bankCodes
        allBanks = when {
            codes == null || (subType != "52" && subType != "55") -> emptyList()
            subType == "52" -> codes.ybBankCode
            else -> codes.dcBankCode
        }
        bankExpanded = false
        currentSelectBank.set(null)
        allBanks.forEach { it.isSelect = false }
        publishBanks()
    }

    private fun publishBanks() {
        // Example: 10 banks show as the first 6 plus the show-all row (7 rows) when collapsed, and
        // as all 10 plus the fold row (11 rows) when expanded. Six or fewer banks get no toggle
        // row.
        _showBankList.value = when {
            allBanks.size <= 6 -> allBanks
            bankExpanded -> allBanks + "点击折叠部分银行"
            else -> allBanks.take(6) + "点击显示全部银行"
        }
    }

    fun toggleExpand(expand: Boolean) {
        bankExpanded = expand
        publishBanks()
    }

    /**
     * currentConfig is set before refreshBanks and processRecommendAmounts, because both read it.
     * The TOPAY test ignores case and is false when the name is null. Picking 55 or 63 again
     * restarts the countdown at 20.
     */
    fun setCurrentRmbDepositItem(item: SecondLevelListBean?) {
        currentRmbItem = item
        currentConfig = item?.paySpecialConfigResDTO
        _showGoToAddButton.value = item?.paySpecialConfigResDTO?.name?.uppercase()?.contains("TOPAY") == true
        clearAmount()
        refreshBanks()
        processRecommendAmounts()
        val subType = currentConfig?.subType
        if (subType == "55" || subType == "63") startCountdown() else stopCountdown()
    }

    /** 52、54、55、63 渠道从服务器取推荐金额（55、63 另有活动金额），其它渠道用渠道自带的金额 */
    private fun processRecommendAmounts() {
        // Both callbacks compare the live subType with the one requested, so a late reply for a
        // channel already left is dropped. Example: channel 55 with 3 activity amounts and 20
        // recommended amounts gets the 3 activity amounts followed by 13 recommended ones, 16 in
        // all.
        val subType = currentConfig?.subType
        if (subType == "52" || subType == "54" || subType == "55" || subType == "63") {
            repository.getRecommendAmount(RecommendAmountRequest(subType)).execute(
                viewModelScope,
                onSuccess = { bean ->
                    if (currentConfig?.subType == subType) {
                        val amounts = toGiftAmounts(bean?.recommendAmount)
                        val activity = bean?.giftAmounts ?: emptyList()
                        _recommendAmountList.value =
                            if ((subType == "55" || subType == "63") && activity.isNotEmpty()) {
                                (activity + amounts).take(16)
                            } else {
                                amounts
                            }
                    }
                },
                onError = {
                    if (currentConfig?.subType == subType) {
                        sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
                        _recommendAmountList.value = emptyList()
                    }
                })
        } else {
            _recommendAmountList.value = toGiftAmounts(currentRmbItem?.recommendAmount)
        }
    }

    /**
     * Example: " 100, 200,,500" gives three entries, 100, 200 and 500, and a null string gives an
     * empty list. Because giftAmount is "0", these entries never count as bonus offers in
     * onDepositButtonClick.
     */
    private fun toGiftAmounts(amounts: String?): List<GiftAmount> =
        amounts?.split(",")?.filter { it.isNotBlank() }?.map {
            GiftAmount(
                isRecommendAmount = true,
                isSelect = false,
                amount = it.trim(),
                giftAmount = "0",
                level = "",
                ratio = ""
            )
        } ?: emptyList()

    fun onRecommendAmountClick(position: Int, amount: GiftAmount) {
        _recommendAmountSelectedIndex.value = position
        _inputAmount.value = amount.amount
        updateActualAmount()
    }

    /**
     * Matching is on the exact text, so "500" selects a 500 entry but "500.0" selects nothing.
     */
    fun onUserInputAmount(text: String) {
        _inputAmount.value = text
        // A typed amount that matches no recommended amount clears the selection.
        _recommendAmountSelectedIndex.value = _recommendAmountList.value.indexOfFirst { it.amount == text }
        updateActualAmount()
    }

    fun clearAmount() {
        _inputAmount.value = ""
        depositAmount = ""
        _recommendAmountSelectedIndex.value = -1
        updateActualAmount()
    }

    fun onExclusiveChanged(isChecked: Boolean) {
        selectExclusive = isChecked
        updateActualAmount()
    }

    /**
     * 到账金额 = 金额 × (1 − 专属手续费率 + 赠送比例/100)，向下取整。
     * 例：1000，费率 0.02、赠送 5 → 1030
     */
    private fun updateActualAmount() {
        // Another case: 500 with the exclusive box off and giftBonus 10 gives 550. The bonus comes
        // from the channel config, not from a selected recommended amount.
        val amount = NumberUtil.parseIntSafe(_inputAmount.value)
        if (amount <= 0) {
            actualAmountText = ""
            return
        }
        val fee = if (selectExclusive) poundageRatio else 0f
        val bonus = (currentConfig?.giftBonus ?: 0f) / 100f
        actualAmountText = floor(amount * (1 - fee + bonus)).toInt().toString()
    }

    /**
     * Empty when no user info is cached; getWhiteNameMode and createRechargeOrder both treat that
     * as having no real name.
     */
    fun getRealName(): String = GlobalCache.instance.userInfo?.accountName.orEmpty()

    /**
     * Example with whiteNameData {"52":"1"}: a 52 item gives EDITABLE when no real name is cached
     * and READ_ONLY when one is. A 54 item or a null item gives GONE.
     */
    fun getWhiteNameMode(item: SecondLevelListBean?): WhiteNameMode {
        val subType = item?.paySpecialConfigResDTO?.subType ?: return WhiteNameMode.GONE
        val flag = _whiteNameData.value[subType]
        return when {
            flag.isNullOrEmpty() || flag == "0" -> WhiteNameMode.GONE
            getRealName().isEmpty() -> WhiteNameMode.EDITABLE
            else -> WhiteNameMode.READ_ONLY
        }
    }

    /** 校验金额与渠道限额；有比输入金额更优惠的活动金额时推荐给用户 */
    fun onDepositButtonClick() {
        val item = currentRmbItem
        val amountText = _inputAmount.value
        val min = item?.min
        val max = item?.max
        // The checks run in order and the first failure wins: channel, blank amount, then the
        // channel's min and max compared with the amount parsed as an integer.
        val error = when {
            item == null -> getString(R.string.please_choose_deposit_type)
            amountText.isBlank() -> getString(R.string.please_input_deposit_amount)
            min != null && NumberUtil.parseIntSafe(amountText) < min ->
                getString(R.string.deposit_amount_below_min, min.toString())
            max != null && NumberUtil.parseIntSafe(amountText) > max ->
                getString(R.string.deposit_amount_above_max, max.toString())
            else -> null
        }
        if (error != null) {
            _depositClickEvent.tryEmit(DepositClickEvent.Error(error))
            return
        }
        val amount = NumberUtil.parseIntSafe(amountText)
        // Picks the smallest amount above the entered one that carries a positive gift. Example:
        // input 900 with 1000 (gift 50), 2000 (gift 150) and 800 (gift 20) picks 1000. If nothing
        // qualifies, the result is Success with false and a null gift.
        val recommend = _recommendAmountList.value
            .filter { NumberUtil.parseFloatSafe(it.giftAmount) > 0f && NumberUtil.parseIntSafe(it.amount) > amount }
            .minByOrNull { NumberUtil.parseIntSafe(it.amount) }
        _depositClickEvent.tryEmit(DepositClickEvent.Success(recommend != null, amountText, recommend))
    }

    fun onRecommendBonusSelected(originalAmount: String, selectedAmount: GiftAmount?) {
        submitRechargeOrder(originalAmount, selectedAmount)
    }

    /** 缺少姓名或手机号时先绑定，绑定成功后（setNameFinish）再继续下单 */
    fun submitRechargeOrder(originalAmount: String, recommendGift: GiftAmount?) {
        clickDepositBtnOriginalPx = originalAmount
        clickDepositBtnRecommendGift = recommendGift
        // The order stops here until the binding area is hidden, and only onBound hides it.
        if (showUserNameAndPhone) {
            sendUiEvent(UiEvent.ShowToast(getString(R.string.please_complete_bind_info)))
            return
        }
        toCreateRechargeOrder(originalAmount, recommendGift)
    }

    /** 选了推荐优惠则按推荐金额存款；C2C 转卡渠道与普通渠道各有确认提示，确认后下单 */
    fun toCreateRechargeOrder(originalAmount: String, recommendGift: GiftAmount?) {
        // Example: original "900" with a gift whose amount is "1000" puts 1000 into both the input
        // and depositAmount, and createRechargeOrder sends depositAmount.
        val amount = recommendGift?.amount ?: originalAmount
        _inputAmount.value = amount
        depositAmount = amount
        updateActualAmount()
        if (currentConfig?.typeMark == "c2czk") {
            sendUiEvent(UiEvent.ShowC2CDialog)
        } else {
            sendUiEvent(UiEvent.ShowNormalRmbDialog)
        }
    }

    fun createRechargeOrder(name: String) {
        // Returns silently when no channel is selected. A blank name falls back to the cached real
        // name, bankCode is null when no bank is chosen, and topushFlag is 1 only when the
        // exclusive box is checked.
        val subType = currentConfig?.subType ?: return
        val request = CreateRechargeOrderRequest(
            payWay = subType,
            amount = depositAmount,
            topushFlag = if (selectExclusive) 1 else 0,
            realname = name.ifBlank { getRealName() },
            bankCode = currentSelectBank.get()?.code
        )
        // On error, the loading indicator is hidden, an Error state is emitted for the collector
        // and the message is shown as a toast.
        repository.createCommonRechargeOrder(request).executeWithLoading(
            viewModelScope,
            onStart = { sendUiEvent(UiEvent.ShowLoading) },
            onComplete = { sendUiEvent(UiEvent.HideLoading) },
            onSuccess = { order ->
                _rechargeOrderResult.tryEmit(PagingUiState.Success(listOf(order)))
            },
            onError = {
                sendUiEvent(UiEvent.HideLoading)
                _rechargeOrderResult.tryEmit(PagingUiState.Error(it.message.orEmpty()))
                sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
            })
    }

    /** 绑定手机号（需要时）与真实姓名（需要时），成功后刷新用户信息 */
    fun bindUserInfo() {
        // finish runs only after the phone step succeeds or is not needed, and it updates the name
        // only when the name is editable. Any failure shows a toast and stops, so onBound and
        // setNameFinish never run.
        val finish = {
            if (canEditUserName) {
                accountRepository.updateUserInfo(UpdateUserInfoRequest(accountName = userName.trim()))
                    .executeNullData(viewModelScope, onSuccess = { onBound() }, onError = {
                        sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
                    })
            } else {
                onBound()
            }
        }
        if (showPhone) {
            accountRepository.bindOrVerifyPhoneNumber(BindOrVerifyPhoneRequest(userPhone.trim(), smsCode.trim()))
                .executeNullData(viewModelScope, onSuccess = { finish() }, onError = {
                    sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
                })
        } else {
            finish()
        }
    }

    private fun onBound() {
        // The binding area is hidden before the refresh. A successful refresh recomputes showPhone
        // and canEditUserName, and a failed refresh leaves both as they were.
        showUserNameAndPhone = false
        accountRepository.fetchUserInfo().execute(viewModelScope, onSuccess = {
            LoginManager.saveUserInfo(it)
            showPhone = it.phone.isNullOrEmpty()
            canEditUserName = it.accountName.isNullOrEmpty()
            _setNameFinish.tryEmit(true)
        }, onError = {
            _setNameFinish.tryEmit(true)
        })
    }

    /** 获取验证方式：validateSwitch 为 "2" 时滑块验证，否则交由数字验证码 */
    fun fetchVerifyType(captchaListener: () -> Unit, defaultListener: (String?) -> Unit) {
        accountRepository.fetchGetVerifyType().executeNullData(viewModelScope, onSuccess = {
            if (it?.validateSwitch == "2") captchaListener() else defaultListener(it?.validateSwitch)
        }, onError = {
            sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
        })
    }

    /** 发送绑定手机号的短信验证码，成功后 60 秒内不能再次获取 */
    fun getSmsVerificationCode(phone: String, validate: String, code: String?) {
        accountRepository.fetchGetSmsCode(phone, 1, validate, code).execute(viewModelScope, onSuccess = {
            sendUiEvent(UiEvent.ShowToast(getString(R.string.sms_verification_code_sent_your_phone_please_check)))
            smsJob?.cancel()
            smsJob = viewModelScope.launch {
                // Writes 60 down to 0, pausing one second after each value except 0, so 0 arrives
                // about 60 seconds after the send succeeds.
                for (left in 60 downTo 0) {
                    _smsTimer.value = left
                    if (left > 0) delay(1000)
                }
            }
        }, onError = {
            sendUiEvent(UiEvent.ShowToast(it.message.orEmpty()))
        })
    }

    /** 55、63 渠道的 20 秒优惠倒计时 */
    private fun startCountdown() {
        // Resets the countdown to 20 even if a loop is already running. That loop keeps counting
        // from the new value, because resumeCountdownIfNeeded starts no second loop.
        countdownSeconds = 20
        showCountdownControls = true
        resumeCountdownIfNeeded()
    }

    fun resumeCountdownIfNeeded() {
        // Does nothing when the countdown is hidden, finished or already running, so two loops
        // never decrement countdownSeconds together.
        if (!showCountdownControls || countdownSeconds <= 0 || countdownJob?.isActive == true) return
        countdownJob = viewModelScope.launch {
            // Decrements once per second, so a countdown of 20 ends after about 20 seconds and
            // then hides the controls.
            while (countdownSeconds > 0) {
                delay(1000)
                countdownSeconds -= 1
            }
            showCountdownControls = false
        }
    }

    /**
     * Keeps countdownSeconds and showCountdownControls, so resumeCountdownIfNeeded continues from
     * the seconds left.
     */
    fun pauseCountdown() {
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * Used for every channel other than 55 and 63. Zeroing the seconds makes
     * resumeCountdownIfNeeded do nothing until startCountdown runs.
     */
    fun stopCountdown() {
        pauseCountdown()
        countdownSeconds = 0
        showCountdownControls = false
    }
}
