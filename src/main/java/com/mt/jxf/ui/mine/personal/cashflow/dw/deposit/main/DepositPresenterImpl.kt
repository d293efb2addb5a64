/*
 * Drives the deposit screen: it loads deposit channels, point rate, announcements, deposit flags
 * and a name map, creates deposit orders, and updates the cached user's name and phone, pushing
 * each result into a DepositContract.DepositView method. Most requests are RxJava chains composed
 * with SchedulersTransformer, bound to the lifecycle with bindToLifecycle() and consumed by a
 * BaseSubscriber tied to the view. Name and phone updates instead run as coroutines in
 * viewModelScope through execute, and on success write into GlobalCache before notifying the view.
 * onInit fires five loads at once, while loadData re-fetches only the channel list.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main

import android.text.TextUtils
import com.welvarix.sport.sdk.core.data.viewModelScope
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.BindOrVerifyPhoneRequest
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.ValidateSwitchResponse
import com.mt.jxf.data.model.capital.CapitalRepository
import com.mt.jxf.data.model.capital.entity.CreateDepositOrderModel
import com.mt.jxf.data.model.capital.entity.DepositAnnouncementModel
import com.mt.jxf.data.model.capital.entity.DepositBankModel
import com.mt.jxf.data.model.capital.entity.DepositListResponse
import com.mt.jxf.data.model.capital.entity.DepositPointRateModel
import com.mt.jxf.data.model.capital.entity.GiftAmount
import com.mt.jxf.data.model.capital.entity.RecommendDigitalApp
import com.mt.jxf.data.model.capital.entity.WithdrawalAmountLimitResponse
import com.mt.jxf.data.model.verifycode.VerifyCodeRepository
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseSubscriber
import kotlinx.coroutines.launch

class DepositPresenterImpl : BasePresenter<DepositContract.DepositView>(),
    DepositContract.DepositPresenter {

    /**
     * Each repository is resolved once, on the first call to its getter below, from the companion
     * providers.
     */
    private val capitalRepository: Lazy<CapitalRepository> = lazy { provideCapitalRepository() }

    private val accountRepository: Lazy<AccountRepository> = lazy {
        provideAccountRepository()
    }

    private val verifyCodeRepository: Lazy<VerifyCodeRepository> = lazy {
        provideVerifyCodeRepository()
    }

    override fun refreshDeposit() {
        // Splits the returned channel groups into two lists for the view and reports through
        // finishRefresh whether any data arrived.
        getCapitalRepository().getDepositList().compose(SchedulersTransformer()).`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<List<DepositListResponse>>(view) {
                // Set only in onNext, so a stream that completes without emitting yields
                // finishRefresh(false); after onError RxJava does not call onComplete, so
                // finishRefresh is not sent from here on failure.
                private var hasData = false

                override fun onNext(depositListResponses: List<DepositListResponse>) {
                    super.onNext(depositListResponses)
                    val values = ArrayList<DepositListResponse>()
                    val slices = ArrayList<DepositListResponse>()
                    depositListResponses.forEach { depositListResponse ->
                        depositListResponse.secondLevelList.forEach { secondLevelListDTO ->
                            val secondLevelListDTO =
                                secondLevelListDTO as DepositListResponse.SecondLevelListDTO
                            // Copies the group's typeMark onto every second-level entry's
                            // paySpecialConfigResDTO, so an entry picked later still carries its
                            // group's mark.
                            secondLevelListDTO.paySpecialConfigResDTO.typeMark =
                                depositListResponse.typeMark
                        }
                        // Routing example: groups [ebpay flag Y, bank flag Y, szhb flag N] give
                        // values=[ebpay] and slices=[bank]; any flag other than "Y", including
                        // null, drops the group from both lists.
                        when (depositListResponse.typeMark) {
                            "ebpay", "szhb" -> {//电子钱包、数字货币
                                if (TextUtils.equals(depositListResponse.flag, "Y")) {
                                    values.add(depositListResponse)
                                }
                            }
                            else -> {
                                if (TextUtils.equals(depositListResponse.flag, "Y")) {
                                    slices.add(depositListResponse)
                                }
                            }
                        }
                    }
                    hasData = true
                    // Both lists are sent in one call even when empty; the safe call skips
                    // rendering if the view is already detached.
                    this@DepositPresenterImpl.view?.renderDeposit(values, slices)
                }

                override fun onComplete() {
                    super.onComplete()
                    this@DepositPresenterImpl.view?.finishRefresh(hasData)
                }
            })
    }


    /**
     * The five requests run independently, so their results may reach the view in any order.
     */
    override fun onInit() {
        super.onInit()
        refreshDeposit()
        getDepositPointRate()
        getDepositAnnouncement()
        loadDepositList()
        getWhiteName()
    }

    /**
     * Chains two steps: the name is updated first, and only its success caches the new name and
     * starts bindPhoneNumber; a failed name update never reaches the phone step.
     */
    override fun bindPhoneAndName(name: String?, phone: String?, phoneCode: String?) {
        UpdateUserInfoRequest(accountName = name).run {
            viewModelScope.launch {
                AccountRepository.getInstance().updateUserInfo(this@run)
                    .execute(viewModelScope, onSuccess = {
                        GlobalCache.instance.userInfo?.accountName = name
                        bindPhoneNumber(phone, phoneCode)
                    }, onError = {

                    })
            }
        }

    }


    /**
     * A reload refreshes only the channel list; rate, announcements, deposit flags and the name
     * map keep their values from onInit.
     */
    override fun loadData() {
        super.loadData()
        refreshDeposit()
    }

    /**
     * These getters force the lazy fields, so every Rx call shares one instance per repository.
     */
    fun getAccountRepository(): AccountRepository = accountRepository.value
    fun getCapitalRepository(): CapitalRepository = capitalRepository.value
    fun getVerifyCodeRepository(): VerifyCodeRepository = verifyCodeRepository.value

    override fun createDepositOrder2(
        subType: String?,
        amount: String?,
        topushFlag: Int,
        realName: String?,
        bankCode: String?,
        isSpecial: Boolean,
        addressType: Int,
        openId: Int
    ) {
        // The special path sends only subType, amount and addressType, while the normal path sends
        // topushFlag, realName, bankCode and openId and ignores addressType; both hand the created
        // order to view.createDepositOrder.
        if (isSpecial) {
            getCapitalRepository().createSpecialDepositOrder(subType, amount, addressType)
                .compose(SchedulersTransformer())
                .`as`(bindToLifecycle())
                .subscribe(object :
                    BaseSubscriber<CreateDepositOrderModel>(view, true, true) {
                    override fun onNext(t: CreateDepositOrderModel?) {
                        super.onNext(t)
                        this@DepositPresenterImpl.view?.createDepositOrder(t)
                    }
                })
        } else {
            getCapitalRepository().createDepositOrder(
                subType, amount, topushFlag, realName, bankCode, openId
            ).compose(SchedulersTransformer()).`as`(bindToLifecycle())
                .subscribe(object :
                    BaseSubscriber<CreateDepositOrderModel>(view, true, true) {
                    override fun onNext(t: CreateDepositOrderModel?) {
                        super.onNext(t)
                        this@DepositPresenterImpl.view?.createDepositOrder(t)
                    }
                })
        }
    }

    /**
     * On success the cached user gets the new phone and phoneLoginFlag 1, which also makes
     * isVerifyRequired return false from then on.
     */
    override fun bindPhoneNumber(phoneNumber: String?, code: String?) {
        viewModelScope.launch {
            AccountRepository.getInstance().bindOrVerifyPhoneNumber(
                BindOrVerifyPhoneRequest(phoneNumber, code)
            ).execute(viewModelScope, onSuccess = {
                GlobalCache.instance.userInfo?.let {
                    it.phone = phoneNumber
                    it.phoneLoginFlag = 1
                }
                view?.modifiedSuccessfully()
            }, onError = {

            })
        }
    }

    /**
     * Fetches the recommended digital apps for the given type and passes the list to
     * renderRecommendDigitalApp unchanged.
     */
    override fun queryBankByCode(type: String?) {
        getCapitalRepository()
            .getRecommendDigitalAPP(type)
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object :
                BaseSubscriber<List<RecommendDigitalApp>>(view) {
                override fun onNext(recommendDigitalApps: List<RecommendDigitalApp>) {
                    super.onNext(recommendDigitalApps)
                    this@DepositPresenterImpl.view?.renderRecommendDigitalApp(recommendDigitalApps)
                }
            })
    }

    /**
     * Same name update as the first step of bindPhoneAndName, but it ends with
     * modifiedSuccessfully instead of binding a phone.
     */
    override fun modifyPersonalData(content: String?) {
        UpdateUserInfoRequest().apply {
            this.accountName = content
        }.run {
            viewModelScope.launch {
                AccountRepository.getInstance().updateUserInfo(this@run)
                    .execute(viewModelScope, onSuccess = {
                        GlobalCache.instance.userInfo?.let {
                            it.accountName = content
                        }
                        view?.modifiedSuccessfully()
                    }, onError = {

                    })
            }
        }
    }

    override fun getDepositAllBank(subType: String?) {
        getCapitalRepository().getDepositAllBank()
            .compose(SchedulersTransformer()).`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<DepositBankModel>(view) {
                override fun onNext(depositBankModel: DepositBankModel) {
                    super.onNext(depositBankModel)
                    // Only a subType of exactly "52" selects ybBankCode; any other value, null
                    // included, selects dcBankCode.
                    if (TextUtils.equals(subType, "52")) {
                        this@DepositPresenterImpl.view?.initBank(depositBankModel.ybBankCode)
                    } else {
                        this@DepositPresenterImpl.view?.initBank(depositBankModel.dcBankCode)
                    }
                }
            })
    }

    /**
     * The announcement list is forwarded as received, with no filtering or sorting.
     */
    override fun getDepositAnnouncement() {
        getCapitalRepository().getDepositAnnouncement().compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object :
                BaseSubscriber<List<DepositAnnouncementModel>>(view) {
                override fun onNext(depositAnnouncementModels: List<DepositAnnouncementModel>) {
                    super.onNext(depositAnnouncementModels)
                    this@DepositPresenterImpl.view?.renderAnnouncement(depositAnnouncementModels)
                }
            })
    }

    override fun getDepositPointRate() {
        // Only the model's value field is passed on to renderPointRate.
        getCapitalRepository().getDepositPointRate()
            .compose(
                SchedulersTransformer()
            ).`as`(
                bindToLifecycle()
            )
            .subscribe(object : BaseSubscriber<DepositPointRateModel>(view) {
                override fun onNext(depositPointRateModel: DepositPointRateModel) {
                    super.onNext(depositPointRateModel)
                    this@DepositPresenterImpl.view!!.renderPointRate(depositPointRateModel.value)
                }
            })
    }

    override fun getVerifyType() {
        getVerifyCodeRepository().getVerifyType()
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<ValidateSwitchResponse>(view) {
                // Unlike most subscribers here, this one does not call super.onNext before
                // updating the view.
                override fun onNext(validateSwitchResponse: ValidateSwitchResponse) {
                    this@DepositPresenterImpl.view?.showVerify(validateSwitchResponse.validateSwitch)
                }
            })
    }

    override fun getWhiteName() {
        getCapitalRepository().getWhiteName()
            .compose(SchedulersTransformer()).`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<Map<String, String>>(view) {
                override fun onNext(t: Map<String, String>?) {
                    super.onNext(t)
                    // The map is forwarded as received, and may be null, to initEtName.
                    this@DepositPresenterImpl.view?.initEtName(t)
                }
            })
    }

    override fun modifyDeposit(
        phoneNumber: String?,
        validate: String?,
        validateCode: String?,
        phoneCode: String?
    ) {
        // Requests an SMS code with the fixed type argument 3 and the current isRefreshing()
        // state; success switches the view to its reacquire-code state.
        getVerifyCodeRepository().getSmsCode(
            isRefreshing(),
            phoneNumber,
            3,
            validate, validateCode,
            phoneCode
        ).compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<NullData>(view) {
                override fun onNext(nullData: NullData) {
                    super.onNext(nullData)
                    this@DepositPresenterImpl.view?.renderReacquireSmsVerificationCodeView(true)
                }
            })
    }

    /**
     * Returns true when no user is cached or the cached phone is null or empty.
     */
    override fun isVerifyRequired(): Boolean {
        val userInfo = GlobalCache.getInstance().userInfo
        return TextUtils.isEmpty(userInfo?.phone)
    }

    override fun loadDepositList() {
        // Despite the name, this reads getUserAllWithdrawAmount and turns two of its flags into
        // view setup.
        getCapitalRepository().getUserAllWithdrawAmount()
            .compose(SchedulersTransformer()).`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<WithdrawalAmountLimitResponse>(view) {
                override fun onNext(t: WithdrawalAmountLimitResponse?) {
                    // init() runs before any field is read; a null response leaves both flags
                    // false and the fee empty.
                    t?.init()
                    // Example: depositTopushFlag "1" with topushFee "2" gives
                    // initExclusiveCb(true, "2"); any other flag gives false with the same fee.
                    this@DepositPresenterImpl.view?.initExclusiveCb(
                        TextUtils.equals(t?.depositTopushFlag, "1"), if (t != null) t.topushFee else ""
                    )
                    this@DepositPresenterImpl.view?.initShowBank(TextUtils.equals(t?.bankCodeFlag, "1"))
                }
            })
    }


    /**
     * The rate string for the given type is forwarded unchanged, possibly null.
     */
    override fun renderRate(type: String?) {
        getCapitalRepository().getRate(type)
            .compose(SchedulersTransformer()).`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<String>(view) {
                override fun onNext(t: String?) {
                    super.onNext(t)
                    this@DepositPresenterImpl.view?.renderRate(t)
                }
            })
    }

    override fun requestSmsCode() {
        // Despite its name, this fetches the in-progress deposit order and hands it to
        // toProgressOrder; its subscriber passes false for both flags, where order creation passes
        // true.
        getCapitalRepository().progressDepositOrder().compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object :
                BaseSubscriber<CreateDepositOrderModel.DataDTO>(view, false, false) {
                override fun onNext(t: CreateDepositOrderModel.DataDTO?) {
                    super.onNext(t)
                    this@DepositPresenterImpl.view!!.toProgressOrder(t)
                }
            })
    }

    /**
     * Turns a comma-separated amount string into GiftAmount entries for the view.
     */
    override fun queryRecommendApps(type: String?) {
        getCapitalRepository()
            .getRecommendAmount(type)
            .compose(SchedulersTransformer())
            .`as`(bindToLifecycle())
            .subscribe(object : BaseSubscriber<String>(view) {
                override fun onNext(s: String) {
                    super.onNext(s)
                    // An empty response sends nothing, so the view keeps any amounts it already
                    // shows.
                    if (!TextUtils.isEmpty(s)) {
                        // Only trailing empty parts are removed: "100,200,500," gives [100, 200,
                        // 500], while "100,,200" keeps the middle empty entry.
                        val apps = s.split(",".toRegex())
                            .dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        val amounts = arrayListOf<GiftAmount>()
                        apps.forEach {
                            // Each amount becomes GiftAmount(true, false, amount, "0", "", ""),
                            // with the same fixed values for every entry.
                            amounts.add(GiftAmount(true, false, it, "0", "", ""))
                        }
                        this@DepositPresenterImpl.view?.renderRecommendAmount(amounts)
                    }
                }
            })
    }

    /**
     * Providers used only by the lazy fields; bindPhoneAndName, bindPhoneNumber and
     * modifyPersonalData call AccountRepository.getInstance() directly instead.
     */
    companion object {
        private fun provideCapitalRepository(): CapitalRepository {
            return CapitalRepository.getInstance()
        }

        private fun provideAccountRepository(): AccountRepository {
            return AccountRepository.getInstance()
        }

        private fun provideVerifyCodeRepository(): VerifyCodeRepository {
            return VerifyCodeRepository.getInstance()
        }
    }
}
