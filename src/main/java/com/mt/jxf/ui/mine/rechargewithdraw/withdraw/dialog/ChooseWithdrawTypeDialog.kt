/*
 * Bottom-sheet dialog for picking a withdrawal account. buildListItems flattens the account
 * group's eight lists into one list of Account, Add and Divider items. initAdapter binds that same
 * list to a linear BRV adapter, with one layout per item type. Selection state lives on each
 * account's isSelected flag: it is set from currentSelectedId when the list is built and rewritten
 * when an account is clicked. onInit must build the list before creating the adapter, and
 * updateAccountList relies on the adapter already existing.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.facebook.drawee.view.SimpleDraweeView
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.account.entity.response.BankCardModel
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawAccountGroup
import com.mt.jxf.data.model.rechargewithdraw.entity.response.WithdrawListItem
import com.mt.jxf.databinding.DialogChooseWithdrawAccountBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmField

@Route(path = "/mine/recharegewithdraw/withdraw/chooseWithdrawTypeDialogDialogFragment")
@AndroidEntryPoint
class ChooseWithdrawTypeDialog :
    Hilt_ChooseWithdrawTypeDialog<DialogChooseWithdrawAccountBinding>(R.layout.dialog_choose_withdraw_account) {

    /**
     * Account group read from the "accountGroup" route argument; while it is null, buildListItems
     * leaves the list empty.
     */
    @JvmField
    @Autowired(name = "accountGroup")
    var accountGroup: WithdrawAccountGroup? = null

    /**
     * Id compared with each account's id while building the list, to set that account's isSelected
     * flag.
     */
    @JvmField
    @Autowired(name = "currentSelectedId")
    var currentSelectedId: String? = null

    /**
     * Host callbacks: onAccountSelected fires just before the dialog closes, while
     * onAddAccountClicked leaves the dialog open.
     */
    interface OnItemSelectListener {
        fun onAccountSelected(account: BankCardModel)
        fun onAddAccountClicked(account: BankCardModel)
    }

    private var listener: OnItemSelectListener? = null
    /**
     * Assigned only in initAdapter, so calling updateAccountList before onInit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var chooseWithdrawalBankCardAdapter: BindingAdapter

    /**
     * Backing list handed to the adapter as its models; the click handler searches and mutates it
     * directly and uses its indexes as adapter positions.
     */
    private val listItems = ArrayList<WithdrawListItem>()

    override val dialogWidthPercent: Float = 1f

    override val dialogMaxHeightPercent: Float
        get() = 0.8f

    override fun isBottomSheetStyle(): Boolean = true

    /**
     * The list is filled first so the adapter already has data when its models are first assigned.
     */
    override fun onInit() {
        super.onInit()
        buildListItems()
        initAdapter()
    }

    override fun onBind() {
        super.onBind()
        binding.tvCancel.debounceClick { dismissSafe() }
        // Opens the bind-card route and then closes this dialog.
        binding.tvManager.debounceClick {
            getPostcard("/mine/bindBankCard").navigation()
            dismissSafe()
        }
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    /**
     * 外部更新数据接口
     */
    fun updateAccountList(newAccountGroup: WithdrawAccountGroup, newCurrentSelectedId: String?) {
        // Replaces both inputs, then rebuilds the list and reassigns the models so rows reflect
        // the new group and selection.
        accountGroup = newAccountGroup
        currentSelectedId = newCurrentSelectedId
        buildListItems()
        chooseWithdrawalBankCardAdapter.models = listItems
    }

    /**
     * Example: bank cards [A with itemType 1, an add entry with 0], empty alipay, wallets [B with
     * 1] give Account(A), Add, Divider, Account(B).
     */
    private fun buildListItems() {
        listItems.clear()
        accountGroup?.let { group ->
            // 使用一个列表来遍历所有类型的账户
            val accountTypes = listOf(
                group.bankCardModels,
                group.alipayModels,
                group.digitalWalletModels,
                group.ebpayModels,
                group.topayModels,
                group.ubitModels,
                group.okpayModels,
                group.kdpayModels
            )

            // Set once a non-empty list has been processed, so a Divider goes only between groups,
            // never before the first or after the last.
            var hasAddedAny = false
            accountTypes.forEach { list ->
                if (list.isNotEmpty()) {
                    // 在添加有内容的列表之前，如果不是第一个，就加分割线
                    if (hasAddedAny) {
                        listItems.add(WithdrawListItem.Divider)
                    }

                    list.forEach { account ->
                        account.isSelected = account.id == currentSelectedId
                        // itemType: 1 为已有账户，0 为添加入口
                        when (account.itemType) {
                            // Items whose itemType is neither 1 nor 0 are dropped, yet their list
                            // still counts as non-empty when placing dividers.
                            1 -> {
                                listItems.add(WithdrawListItem.Account(account))
                            }

                            0 -> {
                                listItems.add(WithdrawListItem.Add(account))
                            }
                        }
                    }
                    hasAddedAny = true
                }
            }
        }
    }

    private fun initAdapter() {
        binding.withdrawRv.apply {
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
            overScrollMode = View.OVER_SCROLL_NEVER

            chooseWithdrawalBankCardAdapter = linear().setup {
                addType<WithdrawListItem.Account>(R.layout.item_choose_withdraw_bank_card)
                addType<WithdrawListItem.Add>(R.layout.item_add_withdrawal_account)
                addType<WithdrawListItem.Divider>(R.layout.withdrawal_account_divider_item)

                // Only the account layout needs code here: its bankIcon URI is loaded into the
                // SimpleDraweeView.
                onBind {
                    if (itemViewType == R.layout.item_choose_withdraw_bank_card) {
                        val item = getModel<WithdrawListItem.Account>()
                        val account = item.model

                        // 只设置图标
                        findView<SimpleDraweeView>(R.id.sdv_icon)
                            .setImageURI(account.bankIcon)
                    }
                }

                // Clicks on either view id are routed by item layout; divider rows match no branch
                // and do nothing.
                onFastClick(R.id.itemView, R.id.tvContainer) {
                    when (itemViewType) {
                        R.layout.item_choose_withdraw_bank_card -> {
                            val itemModel = getModel<WithdrawListItem.Account>()
                            val selectedAccount = itemModel.model

                            // 取消旧的选中状态
                            val oldSelectedIndex = listItems.indexOfFirst {
                                it is WithdrawListItem.Account && it.model.isSelected
                            }
                            // oldSelectedIndex must be found before this loop rewrites the flags;
                            // afterwards only accounts sharing the clicked account's id stay
                            // selected.
                            listItems.forEach {
                                if (it is WithdrawListItem.Account) {
                                    it.model.isSelected = it.model.id == selectedAccount.id
                                }
                            }

                            // 刷新变化的项
                            if (oldSelectedIndex != -1) {
                                chooseWithdrawalBankCardAdapter.notifyItemChanged(oldSelectedIndex)
                            }
                            // Both the previous and the clicked row are refreshed; if they are the
                            // same row, it is simply refreshed twice.
                            chooseWithdrawalBankCardAdapter.notifyItemChanged(modelPosition)

                            listener?.onAccountSelected(selectedAccount)
                            // The listener is told first, then the dialog closes.
                            dismissSafe()
                        }

                        // The add entry passes its own model to the listener and keeps the dialog
                        // open.
                        R.layout.item_add_withdrawal_account -> {
                            val addModel = getModel<WithdrawListItem.Add>()
                            listener?.onAddAccountClicked(addModel.model)
                        }
                    }
                }
            }
            // The initial models are whatever buildListItems produced just before, in onInit.
            chooseWithdrawalBankCardAdapter.models = listItems

        }

    }

}
