/*
 * Runs the withdrawal screen: it loads the user's profile, limit config, balance and exchange
 * rates, then submits withdrawals through the endpoint that matches the chosen card. On init it
 * fetches user info, and only a phone-bound user goes on to the limit config, which in turn
 * triggers one-key take back, the balance request and the usdt and ubit rate requests. Each resume
 * reloads undone withdrawal records. A withdrawal call caches its inputs in fields so that a
 * ValidateSuccessEvent from the bus can resend it with the validation result as the SMS code. Fee
 * queries are debounced through a main-looper Handler whose pending messages are dropped on
 * destroy.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.main

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils
import com.welvarix.sport.sdk.core.data.viewModelScope
import com.hwangjr.rxbus.annotation.Subscribe
import com.mt.jxf.R
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.BindOrVerifyPhoneRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.TotalBalanceRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.ValidateSwitchResponse
import com.mt.jxf.data.model.capital.CapitalRepository
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse
import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse
import com.mt.jxf.data.model.capital.entity.WithdrawFeeResponse
import com.mt.jxf.data.model.capital.entity.WithdrawalLimitConfigResponse
import com.mt.jxf.data.model.capital.entity.WithdrawalUnDoneRecordResponse
import com.mt.jxf.data.model.verifycode.VerifyCodeRepository
import com.mt.jxf.event.UnboundBankCardEvent
import com.mt.jxf.event.ValidateSuccessEvent
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseSubscriber
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.mapper.WithdrawalMapper
import com.mt.jxf.ui.utils.UiUtils
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Holds the state one withdrawal screen needs between requests; every network result is pushed to
 * the view only through view?.run or view?.method, so a detached view simply receives nothing.
 */
class WithdrawalPresenterImpl : BasePresenter<WithdrawalContract.WithdrawalView>(),
    WithdrawalContract.WithdrawalPresenter {

    /**
     * Written from each limit-config response, including a null one, and stays null until the
     * first response arrives.
     */
    private var limitConfig: WithdrawalLimitConfigResponse? = null
    /**
     * Parsed from the rate endpoint's string; stays 0f until that request succeeds, and
     * renderExchangeRates passes it as 0f in the meantime.
     */
    private var usdtRate = 0f
    private var ubitRate = 0f
    /**
     * These fields from bankCard through splitCount are overwritten at the start of every
     * withdrawal call, and validateSuccessEvent replays them; pushFlag and splitCount can also be
     * changed through their setters in between.
     */
    private var bankCard: BankCardModel? = null
    private var withdrawAmount: String? = null
    private var tradePassword: String? = null
    private var googleCode: String? = null
    private var pushFlag = 0
    private var splitCount: String? = null

    /**
     * Created on first use through the companion factories, so no repository is resolved until a
     * request needs it.
     */
    private val capitalRepository by lazy { createCapitalRepository() }
    private val verifyRepository by lazy { createVerifyCodeRepository() }

    // 延迟查询手续费，消息内容为 (金额, 卡)
    @SuppressLint("HandlerLeak")
    private val mainHandler =
        object : Handler(Looper.getMainLooper()) {
            // Runs on the main looper and receives only the messages queued by
            // queryWithdrawFeeWithDelay.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // A message whose obj is not a Pair is dropped without a fee request.
                val pair = msg.obj as? Pair<*, *> ?: return
                // The second element is cast without a null check, which holds because
                // queryWithdrawFeeWithDelay returns early on a null card before posting.
                loadWithdrawFee(pair.first as String?, pair.second as BankCardModel)
            }
        }


    override fun onInit() {
        super.onInit()
        // Starts the init chain; loadUserInfoThenRefresh runs only if the fetched user has a bound
        // phone.
        loadInfo(false, ::loadUserInfoThenRefresh)
    }


    override fun onResumed() {
        super.onResumed()
        // Undone records are requested on every resume, not just once, so a record written by a
        // C2C withdrawal shows up when the user returns to the screen.
        loadUndoneRecords()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        // Removes any fee query still waiting on the handler so that loadWithdrawFee is not run
        // after the presenter is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Orders the init requests: balance and rates are requested only after a non-null limit config
     * has been rendered, because loadWithdrawLimitConfig invokes this block only in that case.
     */
    private fun loadUserInfoThenRefresh(userInfo: UserInfoResponse) {
        loadWithdrawLimitConfig(userInfo) {
            loadBalanceAndRates()
        }
    }

    /**
     * Fetches the user profile inside viewModelScope; an unbound phone enables submit and stops
     * there, while a bound phone disables submit and then hands the profile to callback. With
     * callback null, as from unboundBankCard, only the submit state changes. isCache is not read
     * in this body.
     */
    fun loadInfo(isCache: Boolean, callback: ((UserInfoResponse) -> Unit)? = null) {
        viewModelScope.launch {
            AccountRepository.getInstance().fetchUserInfo().execute(
                viewModelScope,
                onSuccess = { userInfoResponse: UserInfoResponse ->
                    if (!userInfoResponse.isBindPhone()) {
                        view?.setSubmitEnabled(true)
                    } else {
                        view?.setSubmitEnabled(false)
                        callback?.invoke(userInfoResponse)
                    }
                },
                onError = { view?.showErrorMsg(it.message) })
        }
    }

    /**
     * Sends the phone number and code to be bound or verified.
     */
    override fun bindPhoneNumber(phoneNumber: String?, code: String?) {
        viewModelScope.launch {
            AccountRepository.getInstance()
                .bindOrVerifyPhoneNumber(BindOrVerifyPhoneRequest(phoneNumber, code))
                .execute(
                    viewModelScope,
                    onSuccess = {
                        val userInfo = GlobalCache.instance.userInfo
                        if (userInfo != null) {
                            // Updates the cached profile in place and assigns it back through
                            // GlobalCache's setter; if no profile is cached, nothing is written
                            // but submit is still disabled.
                            userInfo.phone = phoneNumber
                            userInfo.phoneLoginFlag = 1
                            GlobalCache.instance.userInfo = userInfo
                        }
                        view?.setSubmitEnabled(false)
                    },
                    onError = { view?.showErrorMsg(it.message) })
        }
    }

    /**
     * Despite its name, loadUserInfo requests the total balance, so this refreshes the balance and
     * then both exchange rates.
     */
    private fun loadBalanceAndRates() {
        loadUserInfo()
        loadExchangeRates()
    }

    /**
     * Requests the cashflow limit config and, on a non-null response with an attached view,
     * renders it against userInfo, runs callback, and then starts a silent one-key take back.
     */
    fun loadWithdrawLimitConfig(
        userInfo: UserInfoResponse,
        callback: (() -> Unit)? = null
    ) {
        val subscriber = capitalRepository.getCashflowLimitConfig()
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
        subscriber.subscribe(object : BaseSubscriber<WithdrawalLimitConfigResponse?>(view) {
            override fun onNext(response: WithdrawalLimitConfigResponse?) {
                // Stored before the view check, so the config is kept even when no view is
                // attached.
                limitConfig = response
                this@WithdrawalPresenterImpl.view?.run {
                    if (response != null) {
                        renderLimitConfig(response, userInfo)
                        callback?.invoke()
                        // oneKeyTakeBack also ends in loadUserInfo, so during init the balance is
                        // requested twice: once from callback and once from here.
                        oneKeyTakeBack(false)
                    }
                }
            }
        })
    }

    /**
     * Calls the one-key take back endpoint; with isShowResult the responses are formatted by
     * WithdrawalMapper into a single tip, and the balance is reloaded after every successful
     * response either way.
     */
    override fun oneKeyTakeBack(isShowResult: Boolean) {
        val subscriber = capitalRepository.oneKeyTakeBack()
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
        subscriber.subscribe(object :
            BaseSubscriber<List<OneKeyTakeBackResponse>>(view) {
            override fun onNext(responses: List<OneKeyTakeBackResponse>) {
                super.onNext(responses)
                if (isShowResult) {
                    val message = WithdrawalMapper.formatResponses(responses)
                    this@WithdrawalPresenterImpl.view?.run {
                        showTip(message)
                    }
                }
                loadUserInfo()
            }
        })
    }

    /**
     * The two rate requests run independently, and each success re-renders with both current
     * values, so the view may first see one rate as 0f.
     */
    fun loadExchangeRates() {
        loadUsdtExchangeRate()
        loadUbitExchangeRate()
    }

    private fun loadUsdtExchangeRate() {
        val subscriber = capitalRepository.getUsdtExchangeRate("buyPrice")
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
        subscriber.subscribe(object : BaseSubscriber<String?>(view, false, false) {
            override fun onNext(rate: String?) {
                super.onNext(rate)
                if (!TextUtils.isEmpty(rate)) {
                    // toFloat throws NumberFormatException on non-numeric text; empty or null text
                    // is skipped by the check above, and the previous rate is kept.
                    usdtRate = rate!!.toFloat()
                    renderExchangeRates()
                }
            }
        })
    }

    private fun loadUbitExchangeRate() {
        val subscriber = capitalRepository.getUbitExchangeRate("buyPrice")
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
        subscriber.subscribe(object : BaseSubscriber<String?>(view, false, false) {
            override fun onNext(rate: String?) {
                super.onNext(rate)
                if (!TextUtils.isEmpty(rate)) {
                    // Same parsing and skip rule as the usdt rate, stored in ubitRate.
                    ubitRate = rate!!.toFloat()
                    renderExchangeRates()
                }
            }
        })
    }

    /**
     * Passes both cached rates together; for example, if only usdt has loaded as 7.1, the view
     * gets (7.1, 0.0).
     */
    fun renderExchangeRates() {
        view?.run {
            renderMainBalance(usdtRate, ubitRate)
        }
    }

    /**
     * Routes one withdrawal by the card's bank name. The checks run in a fixed order: usdt, u_pay
     * and ubit first, then ebpay, topay, okpay and kdpay, then alipay, split by C2C. The first
     * matching group wins, so a name that contains two channel strings takes the earlier path.
     */
    override fun withdrawal(
        model: BankCardModel,
        amount: String?,
        tradePassword: String?,
        googleAuthenticatorCode: String?,
        smsCode: String?,
        pushFlag: Int,
        splitCount: String?
    ) {
        // Cached before any request so that validateSuccessEvent can replay this call with an SMS
        // code after a separate validation step.
        bankCard = model
        withdrawAmount = amount
        this.tradePassword = tradePassword
        googleCode = googleAuthenticatorCode
        this.pushFlag = pushFlag
        this.splitCount = splitCount

        // Each channel flag is true when the default-locale uppercase form of this name contains
        // the resource string; an empty or null name makes every flag false and falls through to
        // the plain bank or alipay path.
        val originBankName = model.bankName
        val bankCardNumber = model.bankCardNumber
        // 是否usdt出款
        val isUsdtCardWithdraw = if (!TextUtils.isEmpty(originBankName)) originBankName!!.uppercase(
            Locale.getDefault()
        ).contains(
            UiUtils.getStringById(R.string.usdt)
        ) else false
        // 是否u支付出款
        val isUPayCardWithdraw = if (!TextUtils.isEmpty(originBankName)) originBankName!!.uppercase(
            Locale.getDefault()
        ).contains(
            UiUtils.getStringById(R.string.u_pay)
        ) else false
        // Seen as an EBPay channel by the same uppercase containment test as the flags above.
        val isEBPayCardWithdraw = if (!TextUtils.isEmpty(originBankName)) originBankName!!.uppercase(
            Locale.getDefault()
        ).contains(
            UiUtils.getStringById(R.string.ebpay)
        ) else false
        val isToPayCardWithdraw = if (!TextUtils.isEmpty(originBankName)) originBankName!!.uppercase(
            Locale.getDefault()
        ).contains(
            UiUtils.getStringById(R.string.topay)
        ) else false
        val isUbitCardWithdraw = if (!TextUtils.isEmpty(originBankName)) originBankName!!.uppercase(
            Locale.getDefault()
        ).contains(
            UiUtils.getStringById(R.string.ubit)
        ) else false
        val isOKPayCardWithdraw =  if (!TextUtils.isEmpty(originBankName)) originBankName!!.uppercase(
            Locale.getDefault()
        ).contains(
            UiUtils.getStringById(R.string.okpay)
        ) else false
        val isKDPayCardWithdraw =  if (!TextUtils.isEmpty(originBankName)) originBankName!!.uppercase(
            Locale.getDefault()
        ).contains(
            UiUtils.getStringById(R.string.kdpay)
        ) else false

        // These three channels need a Google authenticator check to pass before withdrawalUsdt is
        // called; the check sends "1" and the cached user's ext6, and smsCode is not sent on this
        // path.
        if (isUsdtCardWithdraw || isUPayCardWithdraw || isUbitCardWithdraw) {
            // 先校验验证数据，通过后再提交出款
            val userInfo = GlobalCache.getInstance().userInfo
            capitalRepository.withdrawalCheckGoogleAuthenticatorData(
                tradePassword,
                "1",
                userInfo?.ext6,
                googleAuthenticatorCode
            ).compose(SchedulersTransformer())
                .`as`(bindToLifecycle())
                .subscribe(object : BaseSubscriber<Any?>(view) {
                    // Set once the check emits, which tells onComplete that a second request is
                    // now in flight.
                    var isNext: Boolean = false

                    // Base completion handling runs only when the check completed without
                    // emitting, so it is skipped once onNext has started the withdrawal request.
                    override fun onComplete() {
                        if (!isNext) {
                            super.onComplete()
                        }
                    }

                    override fun onNext(value: Any?) {
                        super.onNext(value)
                        isNext = true
                        // The card's protocol and bank name are sent along with the card number,
                        // amount and trade password.
                        val apiObservable = capitalRepository.withdrawalUsdt(
                            model.protocol,
                            bankCardNumber,
                            amount,
                            tradePassword,
                            originBankName
                        ).compose(SchedulersTransformer()).`as`(bindToLifecycle())
                        // Unlike the other paths, this one passes the returned string to
                        // showWithdrawalResult instead of null.
                        apiObservable.subscribe(object : BaseSubscriber<String?>(view, false, true) {
                            override fun onNext(s: String?) {
                                super.onNext(s)
                                this@WithdrawalPresenterImpl.view?.run {
                                    showWithdrawalResult(s)
                                }
                            }

                            override fun handleError(e: ResponseThrowable) {
                                super.handleError(e)
                                val message = e.message
                            }
                        })
                    }

                    override fun handleError(e: ResponseThrowable) {
                        super.handleError(e)
                    }
                })
        } else {
            // EBPay, ToPay, OKPay and KDPay share withdrawalEbpay and differ only in the final
            // integer argument; each block returns so that no later branch also submits.
            if (isEBPayCardWithdraw){
                val apiObservable = capitalRepository.withdrawalEbpay(
                    bankCardNumber,
                    amount,
                    tradePassword,
                    smsCode,
                    6)
                    .compose(SchedulersTransformer())
                    .`as`(bindToLifecycle())
                // On success the view gets a null result, the same as the bank and alipay paths.
                apiObservable.subscribe(object : BaseSubscriber<String?>(view, false, true){
                    override fun handleError(e: ResponseThrowable) {
                        super.handleError(e)
                    }
                    override fun onNext(nullData: String?) {
                        super.onNext(nullData)
                        this@WithdrawalPresenterImpl.view?.showWithdrawalResult(null)
                    }
                })
                return
            }

            // Same endpoint as EBPay with its own final integer argument.
            if (isToPayCardWithdraw){
                val apiObservable = capitalRepository.withdrawalEbpay(
                    bankCardNumber,
                    amount,
                    tradePassword,
                    smsCode,
                    7)
                    .compose(SchedulersTransformer())
                    .`as`(bindToLifecycle())
                apiObservable.subscribe(object : BaseSubscriber<String?>(view, false, true){
                    override fun handleError(e: ResponseThrowable) {
                        super.handleError(e)
                    }
                    override fun onNext(nullData: String?) {
                        super.onNext(nullData)
                        this@WithdrawalPresenterImpl.view?.showWithdrawalResult(null)
                    }
                })
                return
            }
            // Same endpoint with its own final integer argument; success calls the view with !!,
            // unlike the other branches.
            if (isOKPayCardWithdraw){
                val apiObservable = capitalRepository.withdrawalEbpay(
                    bankCardNumber,
                    amount,
                    tradePassword,
                    smsCode,
                    12)
                    .compose(SchedulersTransformer())
                    .`as`(bindToLifecycle())
                apiObservable.subscribe(object : BaseSubscriber<String?>(view, false, true){
                    override fun handleError(e: ResponseThrowable) {
                        super.handleError(e)
                    }
                    override fun onNext(nullData: String?) {
                        super.onNext(nullData)
                        this@WithdrawalPresenterImpl.view!!.showWithdrawalResult(null)
                    }
                })
                return
            }

            // Same endpoint with its own final integer argument.
            if (isKDPayCardWithdraw){
                val apiObservable = capitalRepository.withdrawalEbpay(
                    bankCardNumber,
                    amount,
                    tradePassword,
                    smsCode,
                    13)
                    .compose(SchedulersTransformer())
                    .`as`(bindToLifecycle())
                apiObservable.subscribe(object : BaseSubscriber<String?>(view, false, true){
                    override fun handleError(e: ResponseThrowable) {
                        super.handleError(e)
                    }
                    override fun onNext(nullData: String?) {
                        super.onNext(nullData)
                        this@WithdrawalPresenterImpl.view?.showWithdrawalResult(null)
                    }
                })
                return
            }

            // Alipay is matched by exact text equality with the resource string, unlike the
            // containment test used for the channels above.
            val isAliPay = TextUtils.equals(
                originBankName, UiUtils.getStringById(R.string.alipay)
            )
            // C2C withdrawals choose between the alipay and card endpoints, and on success both
            // record the current time under WITHDRAWAL_UNDONE_RECORD in key-value storage; the
            // non-C2C paths do not write that key.
            if (model.isC2C) {
                // c2c
                if (isAliPay) {
                    // The C2C alipay request passes 2 and the SMS code, where the card request
                    // below passes 1 and no code.
                    val apiObservable = capitalRepository.withdrawalC2CAlipay(
                        originBankName,
                        bankCardNumber,
                        amount,
                        tradePassword,
                        2,
                        pushFlag,
                        smsCode
                    ).compose(SchedulersTransformer())
                        .`as`(bindToLifecycle())
                    apiObservable.subscribe(object : BaseSubscriber<NullData?>(view, false, true) {
                        override fun onNext(nullData: NullData?) {
                            super.onNext(nullData)
                            KeyValueUtils.getCurrent()
                                .putLong("WITHDRAWAL_UNDONE_RECORD", System.currentTimeMillis())
                            this@WithdrawalPresenterImpl.view?.run {
                                showWithdrawalResult(null)
                            }
                        }

                        override fun handleError(e: ResponseThrowable) {
                            super.handleError(e)
                        }
                    })
                } else {
                    val apiObservable = capitalRepository.withdrawalC2C(
                        originBankName,
                        bankCardNumber,
                        amount,
                        tradePassword,
                        1,
                        pushFlag
                    ).compose(SchedulersTransformer())
                        .`as`(bindToLifecycle())
                    apiObservable.subscribe(object : BaseSubscriber<NullData?>(view, false, true) {
                        override fun onNext(nullData: NullData?) {
                            super.onNext(nullData)
                            KeyValueUtils.getCurrent()
                                .putLong("WITHDRAWAL_UNDONE_RECORD", System.currentTimeMillis())
                            this@WithdrawalPresenterImpl.view?.run {
                                showWithdrawalResult(null)
                            }
                        }

                        override fun handleError(e: ResponseThrowable) {
                            super.handleError(e)
                        }
                    })
                }
            } else {
                if (isAliPay) {
                    // The non-C2C alipay request is the only path that sends splitCount.
                    val apiObservable = capitalRepository.withdrawalAlipay(
                        originBankName,
                        bankCardNumber,
                        amount,
                        tradePassword,
                        2,
                        pushFlag,
                        splitCount,
                        smsCode
                    ).compose(SchedulersTransformer())
                        .`as`(bindToLifecycle())

                    apiObservable.subscribe(object : BaseSubscriber<NullData?>(view, false, true) {
                        override fun onNext(nullData: NullData?) {
                            super.onNext(nullData)
                            this@WithdrawalPresenterImpl.view?.run {
                                showWithdrawalResult(null)
                            }
                        }

                        override fun handleError(e: ResponseThrowable) {
                            super.handleError(e)
                        }
                    })
                } else {
                    // The plain bank path sends neither splitCount nor smsCode.
                    val apiObservable = capitalRepository.withdrawal(
                        originBankName,
                        bankCardNumber,
                        amount,
                        tradePassword,
                        1,
                        pushFlag,
                        ""
                    ).compose(SchedulersTransformer())
                        .`as`(bindToLifecycle())
                    apiObservable.subscribe(object : BaseSubscriber<NullData?>(view, false, true) {
                        override fun onNext(nullData: NullData?) {
                            super.onNext(nullData)
                            this@WithdrawalPresenterImpl.view?.run {
                                showWithdrawalResult(null)
                            }
                        }

                        override fun handleError(e: ResponseThrowable) {
                            super.handleError(e)
                        }
                    })
                }
            }
        }
    }

    /**
     * Asks which verification to show and passes validateSwitch to the view; unlike the other
     * subscribers, this onNext does not call super.onNext.
     */
    override fun getVerifyType() {
        val apiObservable = verifyRepository.getVerifyType()
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
        apiObservable.subscribe(object :
            BaseSubscriber<ValidateSwitchResponse>(view) {
            override fun onNext(validateSwitchResponse: ValidateSwitchResponse) {
                this@WithdrawalPresenterImpl.view?.run {
                    showVerify(validateSwitchResponse.validateSwitch)
                }
            }
        })
    }

    /**
     * Fetches the total balance with request argument "0" and renders creditMoney and lockMoney; a
     * null response renders both as null.
     */
    override fun loadUserInfo() {
        val apiObservable = capitalRepository.getTotalBalance(
            TotalBalanceRequest("0")
        ).compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
        apiObservable.subscribe(object : BaseSubscriber<TotalBalanceResponse?>(view, false) {
            override fun onNext(response: TotalBalanceResponse?) {
                super.onNext(response)
                this@WithdrawalPresenterImpl.view?.run {
                    renderMainAccountBalance(response?.creditMoney, response?.lockMoney)
                }
            }
        })
    }

    /**
     * Requests an SMS code with the current refreshing state, the fixed type 3 and the captcha
     * fields, and tells the view on success so it can react to the sent code.
     */
    override fun sendSmsCode(
        phoneNumber: String?,
        validate: String?,
        validateCode: String?,
        phoneCode: String?
    ) {
        val apiObservable = verifyRepository.getSmsCode(
            isRefreshing(),
            phoneNumber,
            3,
            validate,
            validateCode,
            phoneCode
        ).compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
        apiObservable.subscribe(object : BaseSubscriber<NullData?>(view) {
            override fun onNext(nullData: NullData?) {
                super.onNext(nullData)
                this@WithdrawalPresenterImpl.view?.run {
                    onSmsCodeSent()
                }
            }
        })
    }

    /**
     * Maps the card to a fee type: alipay gives "2", a bank card or EBPAY gives "1", and anything
     * else gives an empty type. Alipay is checked first, so a model flagged as both alipay and
     * bank card gets "2".
     */
    override fun loadWithdrawFee(money: String?, model: BankCardModel) {
        val currentBankName = if (model.isAlipay) {
            "2"
        } else if (model.isBankCard || model.isEBPAY) {
            "1"
        } else {
            ""
        }
        val apiObservable = capitalRepository.getWithdrawFee(
            money,
            currentBankName
        ).compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
        apiObservable.subscribe(object :
            BaseSubscriber<List<WithdrawFeeResponse>?>(view, false) {
            override fun onNext(withdrawFeeResponses: List<WithdrawFeeResponse>?) {
                super.onNext(withdrawFeeResponses)
                // A null or empty fee list is not rendered, so the view keeps whatever fee list it
                // showed before.
                if (withdrawFeeResponses?.isNotEmpty() == true) {
                    this@WithdrawalPresenterImpl.view?.run {
                        renderFeeList(withdrawFeeResponses)
                    }
                }
            }
        })
    }

    /**
     * Skipped entirely while logged out; when logged in, a null response is still forwarded to the
     * view.
     */
    fun loadUndoneRecords() {
        if (LoginManager.loginStateFlow.value) {
            val apiObservable = capitalRepository.getWithdrawalUnDoneRecord()
                .compose(SchedulersTransformer())
                .`as`(bindToLifecycle())
            apiObservable.subscribe(object :
                BaseSubscriber<WithdrawalUnDoneRecordResponse?>(view, false, false) {
                override fun onNext(doneRecordResponse: WithdrawalUnDoneRecordResponse?) {
                    super.onNext(doneRecordResponse)
                    this@WithdrawalPresenterImpl.view?.run {
                        renderUnDoneRecord(doneRecordResponse)
                    }
                }
            })
        }
    }

    /**
     * Needs a card, a non-empty amount that parses above zero, and a bank card, alipay or EBPAY
     * model. For example, "abc" parses to null, counts as 0, and fails; "12.5" on a bank card
     * passes.
     */
    fun isWithdrawAmountValid(amount: String, bankCardModel: BankCardModel?): Boolean {
        return bankCardModel != null
                && amount.isNotEmpty()
                && (amount.toFloatOrNull() ?: 0f) > 0f
                && (bankCardModel.isBankCard || bankCardModel.isAlipay || bankCardModel.isEBPAY)
    }

    /**
     * Debounces fee queries: each call replaces whatever is pending, so typing 1, 10 and 100
     * within 800 ms sends one query, for 100.
     */
    fun queryWithdrawFeeWithDelay(
        amount: String,
        bankCardModel: BankCardModel?,
        delayMs: Long = 800L
    ) {
        // A null card or empty amount returns before the cancel below, so a query queued earlier
        // still fires.
        bankCardModel ?: return
        if (amount.isEmpty()) {
            return
        }

        // The null token removes every callback and message on this handler, which holds only fee
        // queries.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.sendMessageDelayed(Message.obtain().apply {
            obj = Pair(amount, bankCardModel)
        }, delayMs)
    }

    /**
     * Replays the cached withdrawal with the validation result as smsCode; nothing is sent unless
     * an earlier withdrawal call stored a card, an amount and a trade password.
     */
    @Subscribe
    fun validateSuccessEvent(event: ValidateSuccessEvent) {
        if (bankCard != null && !TextUtils.isEmpty(withdrawAmount)
            && !TextUtils.isEmpty(tradePassword)
        ) {
            withdrawal(
                bankCard!!,
                withdrawAmount,
                tradePassword,
                googleCode,
                event.validateResult,
                pushFlag,
                splitCount
            )
        }
    }

    /**
     * Reloads user info with no callback, which only resets the submit state, then shows an error
     * with the card number from the event.
     */
    @Subscribe
    fun unboundBankCard(event: UnboundBankCardEvent) {
        loadInfo(false)
        view?.showErrorMessage(event.bankCardNo)
    }

    /**
     * Overwritten again by the next withdrawal call, which stores its own splitCount.
     */
    fun setSplitCount(splitCount: String?) {
        this.splitCount = splitCount
    }

    /**
     * Overwritten again by the next withdrawal call, which stores its own pushFlag.
     */
    fun setPushFlag(pushFlag: Int) {
        this.pushFlag = pushFlag
    }


    fun getSplitCount(): String? {
        return splitCount
    }

    fun getPushFlag(): Int {
        return pushFlag
    }

    /**
     * Factories used by the lazy repository fields; each returns the repository's getInstance().
     */
    companion object {
        fun createCapitalRepository(): CapitalRepository = CapitalRepository.getInstance()

        fun createVerifyCodeRepository(): VerifyCodeRepository = VerifyCodeRepository.getInstance()
    }
}
