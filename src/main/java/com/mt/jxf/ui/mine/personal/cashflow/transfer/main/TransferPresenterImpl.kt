/*
 * Runs a screen that moves money between accounts and switches automatic transfer on or off.
 * Loading fetches the overall balances, then merges the auto-transfer status and the platform
 * list, which becomes accountModels. The view sets the source and target with transfer(), can swap
 * them with refreshAccounts() and reads the list with getTransferAccounts(). setTransferAmount()
 * sends the transfer, adjusts the two local balances and reloads. Single platform balances arrive
 * from selectPlatform() requests or RxBus events, and both paths apply them through
 * updatePlatBalance().
 */
package com.mt.jxf.ui.mine.personal.cashflow.transfer.main

import android.text.TextUtils
import com.hwangjr.rxbus.annotation.Subscribe
import com.mt.jxf.R
import com.mt.jxf.core.net.entity.NullData
import com.mt.jxf.core.net.error.ResponseThrowable
import com.mt.jxf.core.net.transformer.SchedulersTransformer
import com.mt.jxf.data.model.accountcenter.account.entity.request.TotalBalanceRequest
import com.mt.jxf.data.model.app.AppDataSource
import com.mt.jxf.data.model.app.AppRepository
import com.mt.jxf.data.model.capital.CapitalRepository
import com.mt.jxf.data.model.capital.entity.OneKeyTakeBackResponse
import com.mt.jxf.data.model.capital.entity.TotalBalanceResponse
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo
import com.mt.jxf.event.SuccessfulGotPlatformBalanceEvent
import com.mt.jxf.manager.BalanceManager
import com.mt.jxf.ui.base.BasePresenter
import com.mt.jxf.ui.base.BaseSubscriber
import com.mt.jxf.ui.mine.personal.cashflow.transfer.mapper.TransferMapper
import com.mt.jxf.ui.mine.personal.cashflow.transfer.model.TransferAccountModel
import com.mt.jxf.ui.utils.UiUtils
import com.mt.jxf.utils.GLogger
import io.reactivex.Flowable

class TransferPresenterImpl : BasePresenter<TransferContract.TransferView>(), TransferContract.TransferPresenter {
    companion object {
        private fun provideAppRepository(): AppRepository {
            return AppRepository.getInstance()
        }

        private fun provideCapitalRepository(): CapitalRepository {
            return CapitalRepository.getInstance()
        }
    }

    /**
     * Both repositories are fetched from their getInstance() singletons on first use, not at
     * construction.
     */
    private val capitalRepositoryLazy = lazy { provideCapitalRepository() }
    private val appDataSourceLazy = lazy { provideAppRepository() }
    private fun getCapitalRepository(): CapitalRepository {
        return capitalRepositoryLazy.value
    }

    fun getAppDataSource(): AppDataSource {
        return appDataSourceLazy.value
    }

    /**
     * Stays null until the platform list arrives in loadBalances, and getTransferAccounts()
     * refuses to return anything before then.
     */
    private var accountModels: ArrayList<TransferAccountModel>? = null
    /**
     * fromAccount and toAccount point at items of accountModels, which getTransferAccounts()
     * matches by identity rather than by equality.
     */
    private var fromAccount: TransferAccountModel? = null
    private var toAccount: TransferAccountModel? = null
    override fun onInit() {
        super.onInit()
        loadBalances()
    }

    /**
     * Saves the auto-transfer flag on the server and then shows the resulting state.
     */
    override fun setTurnOn(turnOn: Boolean) {
        getCapitalRepository()
                .setAutoTransfer(turnOn)
                .compose(SchedulersTransformer())
                .`as`(bindToLifecycle())
                .subscribe(object : BaseSubscriber<NullData>(view) {
                    // Set only when the server returned an item, so onComplete can tell whether
                    // the change took effect.
                    var committed = false
                    override fun onNext(nullData: NullData) {
                        committed = true
                        if (turnOn)
                            // Turning auto transfer on also starts a one-key take back right away.
                            oneKeyTakeBack()
                    }

                    // When turning on and committed, this shows on and skips super.onComplete().
                    // When turning on without an item, it shows off. When turning off, it shows
                    // !committed: a saved change shows off, and a change that was not saved leaves
                    // it on.
                    override fun onComplete() {
                        if (turnOn) {
                            if (committed) {
                                this@TransferPresenterImpl.view?.showTurnOnState(true)
                                return
                            }
                            super.onComplete()
                            this@TransferPresenterImpl.view?.showTurnOnState(false)
                        } else {
                            super.onComplete()
                            this@TransferPresenterImpl.view?.showTurnOnState(!committed)
                        }
                    }
                })
    }


    override fun loadData() {
        super.loadData()
        loadBalances()
    }

    /**
     * Also called from onInit and loadData, so each reload repeats both requests.
     */
    fun loadBalances() {
        // Differs from loadAccounts only in the request argument, "0" here and "1" there, and both
        // show creditMoney and lockMoney.
        getCapitalRepository().getTotalBalance(TotalBalanceRequest("0"))
                .compose(SchedulersTransformer())
                .`as`(bindToLifecycle())
                .subscribe(object : BaseSubscriber<TotalBalanceResponse>(view, false) {
                    override fun onNext(response: TotalBalanceResponse) {
                        super.onNext(response)
                        val creditMoney = response.creditMoney
                        val mainAccountMoney = response.lockMoney
                        this@TransferPresenterImpl.view!!.showMoney(creditMoney, mainAccountMoney)
                    }
                })

        // mergeDelayError lets the item from one source reach onNext even if the other fails, and
        // any error is delivered after both have finished.
        Flowable.mergeDelayError(getCapitalRepository().getAutoTransferStatus(), getCapitalRepository().getTransferPlatInfo())
                .compose(SchedulersTransformer<Any>())
                .`as`(bindToLifecycle())
                .subscribe(object : BaseSubscriber<Any>(view) {
                    override fun onNext(t: Any?) {
                        super.onNext(t)
                        // Items are told apart by runtime type: a String is the auto-transfer
                        // status, and only "1" means on.
                        if (t is String)
                            this@TransferPresenterImpl.view?.showTurnOnState(TextUtils.equals(t, "1"))
                        else if (t is MutableList<*>) {
                            // The raw list is cast to maps of platform info lists and turned into
                            // the account models, which replace any earlier list.
                            accountModels = TransferMapper.buildAccountModels(t as MutableList<MutableMap<String, MutableList<TransferPlatInfo>>>, true)
                        }
                    }
                })
    }

    /**
     * Requires transfer() to have set both accounts first, because they are dereferenced with !!.
     */
    override fun setTransferAmount(amount: String) {

        try {
            // For example, an amount of "150" with a source value of "100" shows the error and
            // sends nothing. An empty source value skips the check, and so does a parse failure,
            // which is logged before the transfer goes ahead.
            if (!TextUtils.isEmpty(fromAccount!!.value)) {
                if (amount.toFloat() > fromAccount!!.value.toFloat()) {
                    view!!.showErrorMsg(R.string.from_account_balance_not_enough)
                    return
                }
            }
        } catch (e: Exception) {
            GLogger.e(e.message)
        }

        getCapitalRepository().transfer(fromAccount!!.platValue, toAccount!!.platValue, amount)
                .compose(SchedulersTransformer())
                .`as`(bindToLifecycle())
                .subscribe(object : BaseSubscriber<NullData>(view) {
                    // Updates the local balances without waiting for a reload. For example, a
                    // transfer of 30 from 100 to 20 leaves 70 and 50. An account with an empty
                    // value is left unchanged.
                    override fun onNext(nullData: NullData) {
                        super.onNext(nullData)
                        val change = amount.toFloat()
                        if (fromAccount != null && !TextUtils.isEmpty(fromAccount!!.value)) {
                            val newValue = UiUtils.subtractFloats(fromAccount!!.value.toFloat(), change)
                            fromAccount!!.value = newValue.toString()
                            fromAccount!!.successfulGotBalance = true
                        }
                        if (toAccount != null && !TextUtils.isEmpty(toAccount!!.value)) {
                            val newValue = UiUtils.addFloats(toAccount!!.value.toFloat(), change)
                            toAccount!!.value = newValue.toString()
                            toAccount!!.successfulGotBalance = true
                        }
                        this@TransferPresenterImpl.view?.showTransfer(fromAccount, toAccount)
                        this@TransferPresenterImpl.view?.showLoading2()
                        // After the optimistic update, it reloads the totals and refreshes the
                        // shared BalanceManager.
                        loadAccounts()
                        BalanceManager.refreshInstance()
                    }
                })

    }

    /**
     * Matches the platform name case-insensitively against both selected accounts, so both are
     * updated if they share a platform. A null platform changes nothing, but any other call
     * redraws the view even when nothing matched.
     */
    fun updatePlatBalance(balance: String?, plat: String?) {
        if (plat == null) return
        if (fromAccount != null) {
            if (plat.equals(fromAccount!!.platValue, ignoreCase = true)) {
                fromAccount?.successfulGotBalance = true
                fromAccount?.value = balance
            }
        }
        if (toAccount != null) {
            if (plat.equals(toAccount!!.platValue, ignoreCase = true)) {
                toAccount!!.successfulGotBalance = true
                toAccount!!.value = balance
            }
        }
        view?.showTransfer(fromAccount, toAccount)
    }


    /**
     * Asks for one platform's balance and passes the result to updatePlatBalance under that
     * platform name.
     */
    override fun selectPlatform(platValue: String) {
        getCapitalRepository().autoTransferGetGamePlatBalance(platValue)
                .compose(SchedulersTransformer())
                .`as`(bindToLifecycle())
                .subscribe(object : BaseSubscriber<String>(view, false, false) {
                    override fun onNext(balance: String?) {
                        super.onNext(balance)
                        updatePlatBalance(balance, platValue)

                    }

                    override fun handleError(e: ResponseThrowable?) {
                        super.handleError(e)
                    }
                })
    }

    /**
     * Swaps the source and target, resetting both selectType values to 1. It does nothing unless
     * both are set.
     */
    override fun refreshAccounts() {
        if (fromAccount != null && toAccount != null) {
            fromAccount!!.selectType = 1
            toAccount!!.selectType = 1
            val tempAccount = fromAccount
            fromAccount = toAccount
            toAccount = tempAccount
            view!!.showTransfer(fromAccount, toAccount)
        }
    }

    override fun transfer(fromAccount: TransferAccountModel?, toAccount: TransferAccountModel?) {
        this.fromAccount = fromAccount
        this.toAccount = toAccount
        view?.showTransfer(fromAccount, toAccount)
    }

    /**
     * Marks each model before returning the list: 1 for the source, 2 for the target and 0 for the
     * rest, with isSelected true only for the two chosen ones.
     */
    override fun getTransferAccounts(): ArrayList<TransferAccountModel>? {
        if (accountModels == null) {
            view?.showErrorMsg(R.string.pls_refresh_to_load_account_balance)
            return null
        }
        for (value in accountModels!!) {
            if (value === fromAccount) {
                value.selectType = 1
                value.isSelected = true
            } else if (value === toAccount) {
                value.selectType = 2
                value.isSelected = true
            } else {
                value.selectType = 0
                value.isSelected = false
            }
        }
        return accountModels
    }

    /**
     * Pulls balances back through the server, shows the built message if there is one, reloads the
     * totals and then asks again for the balance of each selected platform.
     */
    override fun oneKeyTakeBack() {
        getCapitalRepository().oneKeyTakeBack()
                .compose(SchedulersTransformer())
                .`as`(bindToLifecycle())
                .subscribe(object : BaseSubscriber<List<OneKeyTakeBackResponse>>(view) {
                    override fun onNext(oneKeyTakeBackResponse: List<OneKeyTakeBackResponse>?) {
                        super.onNext(oneKeyTakeBackResponse)
                        val spanString = TransferMapper.buildTakeBackMessage(oneKeyTakeBackResponse)
                        if (spanString != null) {
                            this@TransferPresenterImpl.view?.showSpanDesc(spanString)
                        }
                        loadAccounts()
                        if (fromAccount != null) {
                            selectPlatform(fromAccount!!.platValue)
                        }
                        if (toAccount != null) {
                            selectPlatform(toAccount!!.platValue)
                        }
                    }
                })
    }

    /**
     * Receives platform balances posted on the RxBus and applies them the same way as
     * selectPlatform results.
     */
    @Subscribe
    fun successfulGotPlatformBalance(event: SuccessfulGotPlatformBalanceEvent) {
        val platform = event.platform
        updatePlatBalance(event.balance, platform)
    }

    /**
     * Also called after a transfer and after a take back to refresh the credit and lock amounts
     * shown.
     */
    override fun loadAccounts() {
        getCapitalRepository().getTotalBalance(TotalBalanceRequest("1"))
                .compose(SchedulersTransformer())
                .`as`(bindToLifecycle())
                .subscribe(object : BaseSubscriber<TotalBalanceResponse>(view, false) {
                    override fun onNext(response: TotalBalanceResponse) {
                        super.onNext(response)
                        val creditMoney = response.creditMoney
                        val mainAccountMoney = response.lockMoney
                        this@TransferPresenterImpl.view!!.showMoney(creditMoney, mainAccountMoney)
                    }
                })

    }

}
