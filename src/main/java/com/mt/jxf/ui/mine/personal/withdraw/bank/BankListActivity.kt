/*
 * Shows the user's bound withdrawal accounts in up to eight lists keyed by type 0..7. Each list is
 * filled from the view model's UI state, and taps route to add, bind or unbind screens. initView
 * binds the view model and registers the back callback, and initListeners wires the title back
 * button. initObservers collects uiState and the user event stream while the activity is at least
 * STARTED. Adapters are created per type the first time that type shows up in the state and are
 * kept in adapterMap, so later emissions only replace list contents.
 */
package com.mt.jxf.ui.mine.personal.withdraw.bank

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.databinding.ActivityBankCardListBinding
import com.mt.jxf.event.UserEvent
import com.mt.jxf.event.UserEventbus
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/mine/bindBankCard")
class BankListActivity : Hilt_BankListActivity<ActivityBankCardListBinding>(R.layout.activity_bank_card_list) {

    /**
     * The view model is scoped to this activity through viewModels(), so it outlives configuration
     * changes and the state is not refetched on rotation.
     */
    internal val bankListViewModel: BankListViewModel by viewModels()

    @JvmField
    @Autowired(name = "from_page")
    var fromPage: String = "personal_data"

    /**
     * CLEAR_TOP with SINGLE_TOP removes the activities above the target if it is already in the
     * task and reuses that instance instead of stacking a new copy.
     */
    private val backFlags =
        Intent.FLAG_ACTIVITY_CLEAR_TOP or
            Intent.FLAG_ACTIVITY_SINGLE_TOP

    /**
     * The keys match the type keys of uiState.bankCardMap, which are 0..7 for the lists shown on
     * this page.
     */
    internal val adapterMap = mutableMapOf<Int, BankCardListRvAdapter>()


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.apply {
            StatusBarUtils.setTranslucentForImageView(this@BankListActivity, 0, statusBar)
            ThemeManager.updateStatusBar(this@BankListActivity)
            // Setting the lifecycle owner lets the binding's observable data from the view model
            // refresh the layout automatically.
            lifecycleOwner = this@BankListActivity
            viewModel = bankListViewModel
            title.titleText.text = getString(R.string.withdraw_account)
        }

        // The callback is tied to the lifecycle owner, so it is removed on destroy; system back
        // and the title back button share navigateBackBySource.
        onBackPressedDispatcher.addCallback(binding.lifecycleOwner) {
            navigateBackBySource()
        }
    }

    override fun initListeners() {
        super.initListeners()

        binding.title.backButton.debounceClick {
            navigateBackBySource()
        }
    }

    override fun initObservers() {
        super.initObservers()

        // repeatOnLifecycle cancels both collectors when the activity drops below STARTED and
        // relaunches them on the next start, so the views are never touched while stopped.
        this.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    bankListViewModel.uiState.collectLatest { uiState ->
                        // update page widget visible
                        uiState.bankCardMap[0]?.getOrNull(0)?.let{
                            binding.bankCardBoundNumberTv.text =getString(R.string.bank_card_bound_number, it.boundWithdrawalAccountNumber)
                        }
                        uiState.bankCardMap[1]?.getOrNull(0)?.let{
                            binding.alipayBoundNumberTv.text =getString(R.string.alipay_bound_number, it.boundWithdrawalAccountNumber)
                        }
                        uiState.bankCardMap[2]?.getOrNull(0)?.let{
                            binding.digitalWalletBoundNumberTv.text =getString(R.string.digital_wallet_bound_number, it.boundWithdrawalAccountNumber)
                        }
                        uiState.bankCardMap[3]?.getOrNull(0)?.let{
                            binding.ebpayBoundNumberTv.text =getString(R.string.ebpay_bound_number, it.boundWithdrawalAccountNumber)
                        }
                        uiState.bankCardMap[4]?.getOrNull(0)?.let{
                            binding.topayBoundNumberTv.text =getString(R.string.topay_bound_number, it.boundWithdrawalAccountNumber)
                        }
                        uiState.bankCardMap[5]?.getOrNull(0)?.let{
                            binding.ubitBoundNumberTv.text =getString(R.string.ubit_bound_number, it.boundWithdrawalAccountNumber)
                        }
                        uiState.bankCardMap[6]?.getOrNull(0)?.let{
                            binding.okpayBoundNumberTv.text =getString(R.string.okpay_bound_number, it.boundWithdrawalAccountNumber)
                        }
                        uiState.bankCardMap[7]?.getOrNull(0)?.let{
                            binding.kdpayBoundNumberTv.text =getString(R.string.kdpay_bound_number, it.boundWithdrawalAccountNumber)
                        }

                        // The bank section is hidden only when both conditions hold. For example,
                        // level "USDT" with no bank cards gives GONE, level "USDT" with two cards
                        // gives VISIBLE, and any other level always gives VISIBLE.
                        binding.llBank.visibility = if (uiState.userCreditLevel == "USDT"
                            && uiState.bankCardMap[0].isNullOrEmpty()
                        ) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        // Same rule as the bank section, applied to type 1.
                        binding.llAlipay.visibility = if (uiState.userCreditLevel == "USDT"
                            && uiState.bankCardMap[1].isNullOrEmpty()
                        ) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }

                        // Types with an existing adapter get new data only. Other types get a
                        // RecyclerView set up first, then the data.
                        uiState.bankCardMap.forEach { (type, data) ->
                            val adapter = adapterMap[type]
                            if (adapter != null) {
                                adapter.setList(data)
                            } else {
                                val recyclerView: RecyclerView? = when (type) {
                                    0 -> binding.bankCardListRv
                                    1 -> binding.alipayListRv
                                    2 -> binding.digitalWalletListRv
                                    3 -> binding.ebpayListRv
                                    4 -> binding.topayListRv
                                    5 -> binding.ubitListRv
                                    6 -> binding.okpayListRv
                                    7 -> binding.kdpayListRv
                                    else -> null
                                }
                                recyclerView?.let {
                                    setupRecyclerView(type, it)
                                }
                                // setupRecyclerView has just stored the adapter, so this lookup
                                // finds it for types 0..7.
                                adapterMap[type]?.setList(data)
                            }
                        }

                    }
                }

                launch {
                    UserEventbus.events.collect { event ->
                        if (event is UserEvent.BankCardAdded) {
                            bankListViewModel.fetchUserInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Makes an adapter with an empty list and registers it in adapterMap before attaching it, so
     * the caller and later emissions reuse the same instance.
     */
    private fun setupRecyclerView(type: Int, recyclerView: RecyclerView) {
        val adapter = BankCardListRvAdapter(mutableListOf())
        adapterMap[type] = adapter

        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BankListActivity)
            this.adapter = adapter
        }

        // A row tap opens the unbind screen with that card as the "model" parcelable. A position
        // out of range or an item that is not a BankCardModel is ignored.
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            val model = clickedAdapter.data.getOrNull(position) as? BankCardModel ?: return@setOnItemClickListener

            ARouter.getInstance().build("/mine/unbindBankCard")
                .withParcelable("model", model)
                .navigation()
        }

        // 点击添加
        adapter.setOnItemChildClickListener { _, views, position ->
            adapter.data.getOrNull(position)?.let { cardModel ->
                when (views.id) {
                    // The flags are checked in a fixed order and the first true one wins: bank
                    // card, Alipay, USDT, EBPAY, TOPAY, UBIT, OKPAY, KDPAY. A model with no flag
                    // set does nothing.
                    R.id.item_add_bank -> {
                        if (cardModel.isBankCard) {
                            navigateToPath("/mine/addBankCard")
                            return@setOnItemChildClickListener
                        }
                        if (cardModel.isAlipay) {
                            ARouter.getInstance().build("/mine/bindAlipay")
                                .withParcelable("model", cardModel)
                                .navigation()
                            return@setOnItemChildClickListener
                        }
                        bankListViewModel.uiState.value.isWhiteUsdt
                        bankListViewModel.uiState.value.bankCardMap[0]?.getOrNull(0)?.boundWithdrawalAccountNumber
                        if (cardModel.isUSDT) {
                            // Each wallet kind passes its own walletType: USDT 3, EBPAY 6, TOPAY
                            // 7, UBIT 11, OKPAY 12, KDPAY 13.
                            gotoAddWallet(3)
                            return@setOnItemChildClickListener
                        }
                        if (cardModel.isEBPAY) {
                            gotoAddWallet(6)
                            return@setOnItemChildClickListener
                        }
                        if (cardModel.isTOPAY) {
                            gotoAddWallet(7)
                            return@setOnItemChildClickListener
                        }
                        if (cardModel.isUBIT) {
                            gotoAddWallet(11)
                            return@setOnItemChildClickListener
                        }
                        if (cardModel.isOKPAY) {
                            gotoAddWallet(12)
                            return@setOnItemChildClickListener
                        }
                        if (cardModel.isKDPAY) {
                            gotoAddWallet(13)
                            return@setOnItemChildClickListener
                        }
                    }

                    // This button opens the Alipay bind screen for the tapped item whatever its
                    // type flags are, and only requires a BankCardModel at that position.
                    R.id.tv_complete_alipay -> {
                        val model = adapter.getItem(position) as? BankCardModel
                        if (model == null) {
                            return@setOnItemChildClickListener
                        }
                        ARouter.getInstance().build("/mine/bindAlipay")
                            .withParcelable("model", model)
                            .navigation()
                    }
                }
            }
        }
    }

    private fun navigateBackBySource() {
        // The source page decides where back goes. The three known values reopen a fixed route,
        // and anything else only finishes this activity.
        val targetRoute = when (fromPage) {
            "mine_customer_service" -> "/customerService/customerServiceCenter"
            "discovery_customer_service" -> "/discovery/main"
            "withdraw_pwd_two" -> "/mine/personalDataActivity"
            else -> {
                finish()
                // Returning here stops the router call below from running after finish.
                return
            }
        }


        // Passing this activity as the context starts the target from it, and backFlags brings an
        // existing instance of the target to the front.
        ARouter.getInstance().build(targetRoute)
            .withFlags(backFlags)
            .navigation(this)
    }

    /**
     *  添加钱包
     *  分别跳转至添加USDT 以及电子钱包 地址 支持type
     */
    private fun gotoAddWallet(type: Int) {
        // All wallet kinds share one route, and the receiving screen tells them apart only by the
        // "walletType" int.
        ARouter.getInstance().build("/mine/bindUsdt")
            .withInt("walletType", type)
            .navigation()
    }

}
