/*
 * Presents the withdrawal accounts as a bottom sheet and reports the user's pick to a listener.
 * onViewReady turns the routed account lists into one flat row list, hands it to the adapter and
 * binds the cancel and manage buttons; onStart then sizes the window. Tapping an account marks it
 * selected, calls onAccountSelected and dismisses. Tapping an add row calls onAddItemSelected
 * unless a bank card must be bound first. The row list and the models' isSelected flags are the
 * state that building, clicking and the adapter share.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.utils.ToastUtils
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.databinding.ChooseWithdrawalAccountDialogBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.ui.mine.personal.cashflow.dw.withdraw.dialog.WithdrawalAccountItem.Type

@Route(path = "/chooseWithdrawalBankCard/chooseWithdrawalBankCardDialogFragment")
class ChooseWithdrawalBankCardDialog : BaseDialogFragment<IPresenter<*>, ChooseWithdrawalAccountDialogBinding>() {
    /**
     * Each routed list is one group of rows in buildItems; a null or empty list adds no rows and
     * no divider.
     */
    @Autowired(name = "digitalWalletModels")
    @JvmField
    var digitalWalletModels: ArrayList<BankCardModel>? = null

    @Autowired(name = "bankCardModels")
    @JvmField
    var bankCardModels: ArrayList<BankCardModel>? = null

    @Autowired(name = "alipayModels")
    @JvmField
    var alipayModels: ArrayList<BankCardModel>? = null

    @Autowired(name = "ebpayModels")
    @JvmField
    var ebpayModels: ArrayList<BankCardModel>? = null

    @Autowired(name = "topayModels")
    @JvmField
    var topayModels: ArrayList<BankCardModel>? = null

    @Autowired(name = "ubitModels")
    @JvmField
    var ubitModels: ArrayList<BankCardModel>? = null

    @Autowired(name = "okpayModels")
    @JvmField
    var okpayModels: ArrayList<BankCardModel>? = null

    @Autowired(name = "kdpayModels")
    @JvmField
    var kdpayModels: ArrayList<BankCardModel>? = null

    @Autowired(name = "agent")
    @JvmField
    var agent: Boolean = false

    /**
     * Compared with each account model's id while building rows, so the matching account starts
     * out selected.
     */
    @Autowired(name = "currentSelectedId")
    @JvmField
    var currentSelectedId: String? = null

    private var listener: OnItemSelectListener? = null
    /**
     * Assigned in setupRecyclerView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: ChooseWithdrawalBankCardRvAdapter
    /**
     * Flat row list built by buildItems and given to the adapter. The clear() at the start of each
     * build keeps rows from being duplicated if the build runs again.
     */
    private val items: MutableList<WithdrawalAccountItem> = mutableListOf()

    interface OnItemSelectListener {
        fun onAccountSelected(item: BankCardModel?)
        fun onAddItemSelected(item: BankCardModel?)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ChooseWithdrawalAccountDialogBinding {
        return ChooseWithdrawalAccountDialogBinding.inflate(inflater, parent, false)
    }

    override fun isBottomSheet(): Boolean = true

    /**
     * buildItems runs before setupRecyclerView so the rows exist when the adapter is created.
     */
    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        buildItems()
        setupRecyclerView()
        bindClickListeners()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val screenHeight = resources.displayMetrics.heightPixels
            // Sets the sheet to 80 percent of the screen height at full width. For example, 2000
            // px gives 1600 px, and toInt drops any fraction.
            val dialogHeight = (screenHeight * 0.8).toInt()
            val params = window.attributes
            params.height = dialogHeight
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }

    /**
     * Passing null clears the listener; picks still dismiss the sheet but notify nobody.
     */
    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    /**
     * In each group, models with itemType 1 become account rows with isSelected set from
     * currentSelectedId, and models with itemType 0 become add rows; any other value is skipped.
     * Groups follow a fixed order: bank cards, the alipay list, then the six lists below.
     */
    private fun buildItems() {
        items.clear()

        // 第一类：银行卡
        var hasAccounts = !bankCardModels.isNullOrEmpty()
        // hasAccounts means an earlier group was non-empty, so a divider goes before each later
        // non-empty group. For example, bank cards [card, add], no alipay and ebpay [wallet] give
        // card, add, divider, wallet.
        if (hasAccounts) {
            bankCardModels?.forEach { model ->
                if (model.itemType == 1) {
                    model.isSelected = (model.id == currentSelectedId)
                    items.add(WithdrawalAccountItem.account(model))
                } else if (model.itemType == 0) {
                    items.add(WithdrawalAccountItem.addItem(model))
                }
            }
        }

        // 第二类：支付宝
        if (!alipayModels.isNullOrEmpty()) {
            if (hasAccounts) items.add(WithdrawalAccountItem.divider())
            alipayModels?.forEach { model ->
                if (model.itemType == 1) {
                    model.isSelected = (model.id == currentSelectedId)
                    items.add(WithdrawalAccountItem.account(model))
                } else if (model.itemType == 0) {
                    items.add(WithdrawalAccountItem.addItem(model))
                }
            }
            hasAccounts = true
        }

        // 第三类：其他支付方式，每组之间加分隔线
        listOf(
            digitalWalletModels,
            ebpayModels,
            topayModels,
            ubitModels,
            okpayModels,
            kdpayModels
        ).forEach { list ->
            if (!list.isNullOrEmpty()) {
                if (hasAccounts) items.add(WithdrawalAccountItem.divider())
                list.forEach { model ->
                    if (model.itemType == 1) {
                        model.isSelected = (model.id == currentSelectedId)
                        items.add(WithdrawalAccountItem.account(model))
                    } else if (model.itemType == 0) {
                        items.add(WithdrawalAccountItem.addItem(model))
                    }
                }
                hasAccounts = true
            }
        }
    }

    private fun bindClickListeners() {
        // Cancel only dismisses; manage opens the bind-card route first, then dismisses, and
        // notifies no listener.
        binding?.chooseWithdrawalBankCardCancelTv?.debounceClick { dismissAllowingStateLoss() }
        binding?.chooseWithdrawalBankCardManageTv?.debounceClick {
            buildRoute("/mine/bindBankCard").navigation()
            dismissAllowingStateLoss()
        }
    }

    private fun setupRecyclerView() {
        adapter = ChooseWithdrawalBankCardRvAdapter(items).apply {
            // The clicked row is read back from the adapter by position and cast to
            // WithdrawalAccountItem.
            setOnItemClickListener { clickedAdapter, _, position ->
                val selectedItem = clickedAdapter.getItem(position) as WithdrawalAccountItem
                // 类型为 2 的条目不响应点击
                if (selectedItem.itemType != 2) {
                    handleItemClick(selectedItem)
                }
            }
        }

        binding?.chooseWithdrawalBankCardRv?.apply {
            layoutManager = LinearLayoutManager(context)
            setAdapter(this@ChooseWithdrawalBankCardDialog.adapter)
            setNestedScrollingEnabled(false)
        }
    }

    /**
     * Account and add rows without a bankCardModel do nothing and leave the sheet open.
     */
    private fun handleItemClick(item: WithdrawalAccountItem) {
        when (item.type) {
            Type.ACCOUNT -> {
                item.bankCardModel?.let { model ->
                    // 更新选中状态
                    updateSelection(model.id)

                    // 回调选中事件
                    listener?.onAccountSelected(model)
                    // dismissAllowingStateLoss lets the sheet close even after the host state has
                    // been saved.
                    dismissAllowingStateLoss()
                }
            }

            Type.ADD_ITEM -> {
                item.bankCardModel?.let { model ->
                    // 未绑定银行卡不能新增其他支付方式
                    if (!model.isBankCard && !model.isAlipay && isFirstCardUnbound()) {
                        // In that case a toast is shown and the sheet stays open, so no add
                        // callback fires. Bank-card and alipay add rows always go through.
                        context?.let { ctx ->
                            ToastUtils.showCustomToast(getString(R.string.bind_bank_cark_first), context = ctx)
                        }
                        return
                    }
                    listener?.onAddItemSelected(model)
                    dismissAllowingStateLoss()
                }
            }

            Type.DIVIDER -> {}
        }
    }

    /**
     * Only account rows change. notifyDataSetChanged redraws every row, since the old and new
     * selected positions are not tracked.
     */
    private fun updateSelection(selectedId: String?) {
        items.forEach { item ->
            if (item.type == Type.ACCOUNT) {
                item.bankCardModel?.let {
                    it.isSelected = (it.id == selectedId)
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 检查首张银行卡是否尚未绑定提现账号
     * @return true：未绑定，false：已绑定或无数据
     */
    private fun isFirstCardUnbound(): Boolean = bankCardModels?.firstOrNull()?.boundWithdrawalAccountNumber == 0
}
