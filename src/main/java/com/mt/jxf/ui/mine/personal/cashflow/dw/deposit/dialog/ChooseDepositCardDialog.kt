/*
 * Bottom-sheet dialog that lists deposit channels grouped under headers and reports the one the
 * user picks. The router-injected groups are flattened into one list: a header row (item type 1)
 * per group, followed by that group's selectable rows. Rows whose config id matches the injected
 * selectModel are flagged as selected. A click on a selectable row updates the flags if needed,
 * reports the row to the listener set through setOnItemSelectListener, and then dismisses. A click
 * on a header only dismisses. The listener must be set before the click to receive the choice.
 */
package com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.extension.dsl.hasFixedSize
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R
import com.mt.jxf.data.model.capital.entity.DepositListResponse
import com.mt.jxf.databinding.DialogChooseDepositeBinding
import com.mt.jxf.ui.base.BaseDialogFragment
import com.mt.jxf.ui.base.IPresenter
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.adapter.ChooseDepositBankCardRvAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlin.jvm.JvmField

@Route(path = "/chooseDepositBankCard/chooseDepositBankCardDialogFragment")
class ChooseDepositCardDialog :
    BaseDialogFragment<IPresenter<*>, DialogChooseDepositeBinding>() {

    /**
     * Each group's name becomes a header row, and its secondLevelList entries become the rows
     * under it.
     */
    @JvmField
    @Autowired(name = "bankCardModels")
    var bankCardModels: ArrayList<DepositListResponse>? = null

    /**
     * Previous choice, compared by paySpecialConfigResDTO id to preset each row's selected flag.
     */
    @JvmField
    @Autowired(name = "selectModel")
    var selectModel: DepositListResponse.SecondLevelListDTO? = null

    /**
     * While null, clicks still dismiss the dialog but report nothing.
     */
    private var itemSelectListener: OnItemSelectListener? = null

    fun setOnItemSelectListener(listener: OnItemSelectListener?) {
        this.itemSelectListener = listener
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogChooseDepositeBinding {
        return DialogChooseDepositeBinding.inflate(inflater, container, false)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        super.onViewReady(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        binding?.apply {
            chooseWithdrawalBankCardCancelTv.debounceClick {
                dismissAllowingStateLoss()
            }
            setupRecyclerView(chooseWithdrawalBankCardRv, bankCardModels)
        }
    }

    override fun isBottomSheet(): Boolean = true

    private fun setupRecyclerView(
        recyclerView: RecyclerView,
        models: List<DepositListResponse>?
    ) {
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(recyclerView.context)
                .sizeResId(R.dimen.dp_1)
                .colorResId(R.color.color_1E1E1E).build()
        )
        // The list sits in a sheet of its own and does not scroll with a parent.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(true)
        // 将List<DepositListResponse>扁平化为单一list，每个item对应SecondLevelListDTO
        val flatList = mutableListOf<DepositListResponse.SecondLevelListDTO>()
        if (models != null) {
            for (response in models) {
                // Headers are new objects that carry only the group name and item type 1.
                val header = DepositListResponse.SecondLevelListDTO().apply {
                    labelTitle = response.name
                    setItemType(1)
                }
                flatList.add(header)
                for (second in response.secondLevelList) {
                    // The flag is written onto the object taken from bankCardModels, not onto a
                    // copy.
                    val item = second.apply {
                        // With selectModel id 7, only rows whose id is 7 get true. When
                        // selectModel is null, the right-hand side is null.
                        isSelect = paySpecialConfigResDTO.id == ((selectModel?.paySpecialConfigResDTO?.id))
                    }
                    flatList.add(item)
                }
            }
        }
        // flatList is empty when models is null or empty, and then no row is flagged.
        // Otherwise the first row is always a header, so this flag lands on a header row.
        flatList.firstOrNull()?.isSelect = true
        val adapter = ChooseDepositBankCardRvAdapter(flatList)
        adapter.setOnItemClickListener { adapter1, _, position ->
            val clickedAdapter = adapter1 as ChooseDepositBankCardRvAdapter
            val clickedModel = clickedAdapter.getItem(position) as DepositListResponse.SecondLevelListDTO
            // Type 0 marks a selectable row. Header clicks skip straight to the dismiss below.
            if (clickedModel.itemType == 0) {
                // A row that is already selected is not redrawn, but it is still reported to the
                // listener.
                if (!clickedModel.isSelect) {
                    updateSelection(clickedAdapter, clickedModel)
                }
                itemSelectListener?.onItemSelected(clickedModel)
            }
            // Runs for every click, header rows included.
            dismissAllowingStateLoss()
        }
        recyclerView.adapter = adapter
    }

    private fun updateSelection(
        adapter: ChooseDepositBankCardRvAdapter?,
        curSelectedModel: DepositListResponse.SecondLevelListDTO
    ) {
        // Only type-0 rows are touched. For example, with rows of id 3 and 5 and a click on 5, row
        // 3 becomes false and row 5 becomes true. Headers keep their flags.
        adapter?.let {
            for (item in it.data) {
                if (item.itemType == 0) {
                    item.isSelect = item.paySpecialConfigResDTO.id == curSelectedModel.paySpecialConfigResDTO.id
                }
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * The parameter is nullable, but this dialog only ever passes the clicked non-null row.
     */
    interface OnItemSelectListener {
        fun onItemSelected(model: DepositListResponse.SecondLevelListDTO?)
    }
}
