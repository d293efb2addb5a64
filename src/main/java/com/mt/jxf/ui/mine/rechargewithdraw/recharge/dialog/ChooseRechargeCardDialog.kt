/*
 * Shows a bottom-sheet list of recharge channels grouped under title rows, checks the channel that
 * matches the passed-in selection, and hands the tapped channel to a registered listener before
 * closing. The two route fields are read when onInit builds the adapter, so they must already hold
 * their values by then. Each channel row builds its own nested horizontal list of feature tags. A
 * tap clears the old check, sets the new one, notifies the listener and dismisses, so the listener
 * has to be set before the user can tap.
 */
package com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.dsl.setHasFixedSize
import com.norvonor.runtime.utils.debounceClick
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.mt.jxf.BR
import com.mt.jxf.R
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeCardTitleModel
import com.mt.jxf.data.model.rechargewithdraw.entity.response.RechargeListResponse
import com.mt.jxf.data.model.rechargewithdraw.entity.response.SecondLevelListBean
import com.mt.jxf.databinding.DialogChooseRechargeCardBinding
import com.mt.jxf.databinding.ItemChooseRechargeContentBinding
import com.mt.jxf.ui.base.BaseBindingDialogFragment
import com.mt.jxf.ui.mine.rechargewithdraw.buildFeatureLabels
import com.mt.jxf.ui.utils.UiUtils
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/recharegewithdraw/recharge/choose/recharged/cardDialogFragment")
class ChooseRechargeCardDialog : Hilt_ChooseRechargeCardDialog<DialogChooseRechargeCardBinding>(R.layout.dialog_choose_recharge_card) {

    /**
     * 充值卡列表
     */
    @Autowired(name = "bankCardModels")
    @JvmField
    var bankCardModels: ArrayList<RechargeListResponse>? = null

    /**
     * 当前选中的存款方式
     */
    @Autowired(name = "selectModel")
    @JvmField
    var currentDepositItem: SecondLevelListBean? = null

    /**
     * When null, a tap still updates the checks and closes the dialog, but the choice is not
     * reported anywhere.
     */
    private var listener: OnItemSelectListener? = null

    override fun isBottomSheetStyle(): Boolean = true

    override val dialogWidthPercent: Float = 1f

    /**
     * Flattens the groups into one mixed list: a title model per group, using an empty string for
     * a null name, followed by that group's items. For example, groups of 2 and 3 items give 7
     * rows. Null bankCardModels gives an empty list.
     */
    private fun buildAdapterData(): List<Any?> {
        val data = mutableListOf<Any>()
        bankCardModels?.forEach {
            data.add(RechargeCardTitleModel(it.name ?: ""))
            val list = it.secondLevelList ?: emptyList()
            list.forEach { item ->
                item.isSelect = (item.paySpecialConfigResDTO?.id == currentDepositItem?.paySpecialConfigResDTO?.id)
                data.add(item)
            }
        }
        return data.toMutableList()
    }

    private fun initAdapter() {
        binding.rvRecharge.apply {
            addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .sizeResId(R.dimen.dp_1)
                    .colorResId(R.color.jxf_colorPrimary)
                    .build()
            )

            isNestedScrollingEnabled = false
            // 优化RecyclerView
            setHasFixedSize(this, true)

            // Each view type is keyed by its layout id, so onBind and the click handler tell rows
            // apart by comparing itemViewType with those ids.
            linear().setup {
                this.addType<RechargeCardTitleModel>(R.layout.item_choose_recharge_title)
                this.addType<SecondLevelListBean>(R.layout.item_choose_recharge_content)
                onBind {
                    // Title rows have no code binding here. Only channel rows get tags and
                    // data-binding.
                    if (itemViewType == R.layout.item_choose_recharge_content) {
                        val model = getModel<SecondLevelListBean>()
                        val labels = model.paySpecialConfigResDTO?.buildFeatureLabels() ?: emptyList()

                        val tagsRv: RecyclerView = findView(R.id.choose_deposit_dialog_ry)
                        // The tag list is shown or hidden on every bind, so a reused row view
                        // never keeps tags from a previous channel.
                        if (labels.isNotEmpty()) {
                            tagsRv.visibility = View.VISIBLE
                            tagsRv.isNestedScrollingEnabled = false
                            setHasFixedSize(tagsRv, true)
                            tagsRv.linear(RecyclerView.HORIZONTAL).setup {
                                this.addType<String>(R.layout.item_rechrge_tag)

                                onBind {
                                    if (itemViewType == R.layout.item_rechrge_tag) {
                                        val labelStr = getModel<String>()
                                        val tagView = findView<TextView>(R.id.deposit_type_tag_tv)
                                        tagView.text = labelStr
                                        // Tags containing 赠送 get the yellow style. Every other tag
                                        // gets the green style.
                                        if (labelStr.contains("赠送")) {
                                            tagView.setBackgroundResource(R.drawable.deposit_tag_yellow_bg)
                                            tagView.setTextColor(UiUtils.getColor2(R.color.color_ffa53c))
                                        } else {
                                            tagView.setBackgroundResource(R.drawable.deposit_tag_green_bg)
                                            tagView.setTextColor(UiUtils.getColor2(R.color.color_49AA51))
                                        }
                                    }
                                }
                            }.models = labels
                        } else {
                            tagsRv.visibility = View.GONE
                        }

                        // Pushes the model into the row's binding variable and runs it at once, so
                        // the row shows the current isSelect value in this same bind pass.
                        getBindingOrNull<ItemChooseRechargeContentBinding>()?.let {
                            it.setVariable(BR.m, model)
                            it.executePendingBindings()
                        }
                    }
                }
                // The container and the checkbox share this handler, so a tap on either one
                // selects the row.
                onFastClick(R.id.item_container, R.id.ck_recharge_type) {
                    if (itemViewType == R.layout.item_choose_recharge_content) {
                        val model = getModel<SecondLevelListBean>()
                        // 把之前的去掉
                        val allModels = models
                        // Scans for the first item already checked. The result is -1 when nothing
                        // is checked or the model list is null.
                        val lastSelectedPosition = allModels?.indexOfFirst { item -> item is SecondLevelListBean && item.isSelect } ?: -1
                        val currentPosition = this.modelPosition
                        // The old row is cleared and redrawn before the new row is checked, so the
                        // old row shows as unchecked.
                        if (lastSelectedPosition != -1) {
                            (allModels?.get(lastSelectedPosition) as SecondLevelListBean).isSelect = false
                            notifyItemChanged(lastSelectedPosition)
                        }
                        // 选中当前的
                        model.isSelect = true
                        notifyItemChanged(currentPosition)
                        // The listener gets the same model instance whose isSelect flag was just
                        // set. The dialog then closes.
                        listener?.onItemSelect(model)
                        // 消失
                        dismissSafe()
                    }
                }
            }.models = buildAdapterData()
        }
    }


    /**
     * The cancel text only closes the dialog and does not call the listener.
     */
    override fun onBind() {
        binding.apply {
            chooseWithdrawalBankCardCancelTv.debounceClick {
                dismissSafe()
            }
        }
    }

    override fun onInit() {
        super.onInit()
        // Runs after the base setup, which makes binding.rvRecharge available here.
        initAdapter()
    }

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    /**
     * Implemented by the caller to receive the chosen channel. As used here, the argument is never
     * null.
     */
    interface OnItemSelectListener {
        fun onItemSelect(model: SecondLevelListBean?)
    }
}
