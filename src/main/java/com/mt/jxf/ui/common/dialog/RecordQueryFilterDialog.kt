/*
 * A bottom-sheet filter where the user picks a type and then one of that type's statuses, and the
 * pair is passed to a callback on confirm. Before showing, the caller sets the options, the
 * starting selection and the callback through chained setters that return the dialog.
 * refreshOptionViews rebuilds both option rows from scratch whenever selectedType or
 * selectedStatus changes. Reset restores the defaults, and the status row stays hidden while no
 * type is chosen.
 */
package com.mt.jxf.ui.common.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.runtime.extension.dsl.getDp
import com.norvonor.runtime.utils.debounceClick
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mt.jxf.databinding.DialogRecordQueryFilterBinding
import com.mt.jxf.databinding.ItemFilterOptionBinding

class RecordQueryFilterDialog : BottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; mBinding throws outside that window.
     */
    private var binding: DialogRecordQueryFilterBinding? = null
    private val mBinding
        get() = binding!!

    /**
     * Receives (type, status) on confirm; when null, confirm only dismisses.
     */
    private var callback: ((String, String) -> Unit)? = null
    /**
     * Keys are types and values are their statuses; a "全部" key is kept in the map but never shown
     * as a type.
     */
    private var options: Map<String, List<String>> = emptyMap()
    /**
     * Empty means no type chosen, which hides the status row; confirm then reports "" as the type.
     */
    private var selectedType: String = ""
    private var selectedStatus: String = "全部"

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the sheet container's background once the dialog is shown, so only the layout's
        // own background is visible.
        dialog.setOnShowListener {
            setTransparentBackground(it)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRecordQueryFilterBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first build reflects whatever setSelection stored before the dialog was shown.
        refreshOptionViews()
        mBinding.btnReset.debounceClick {
            selectedType = ""
            selectedStatus = "全部"
            refreshOptionViews()
        }
        mBinding.btnConfirm.debounceClick {
            callback?.invoke(selectedType, selectedStatus)
            dismiss()
        }
        mBinding.cancel.debounceClick {
            dismiss()
        }
    }

    private fun refreshOptionViews() {
        // 第一行 type
        mBinding.flType.removeAllViews()
        // Type order follows the map's key iteration order.
        val typeList = options.keys.filter { it != "全部" }
        val itemWidth = computeItemWidth()
        typeList.forEachIndexed { idx, type ->
            val itemBinding = ItemFilterOptionBinding.inflate(layoutInflater, mBinding.flType, false)
            itemBinding.tvOption.text = type
            itemBinding.tvOption.isSelected = type == selectedType
            // Picking a type resets the status to that type's first one; e.g. with B mapped to
            // ["x","y"], tapping B selects "x".
            itemBinding.root.setOnClickListener {
                selectedType = type
                selectedStatus = options[type]?.firstOrNull() ?: "全部"
                refreshOptionViews()
            }
            val lp = itemBinding.tvOption.layoutParams as ViewGroup.MarginLayoutParams
            lp.width = itemWidth
            // Every third cell (idx 2, 5, 8…) gets no end margin, so three cells and two 15dp gaps
            // fill one row.
            lp.marginEnd = if ((idx + 1) % 3 == 0) 0 else getDp(15)
            itemBinding.tvOption.layoutParams = lp
            mBinding.flType.addView(itemBinding.root)
        }
        // 第二行 status
        val showStatus = selectedType.isNotEmpty()
        mBinding.groupStatus.visibility = if (showStatus) View.VISIBLE else View.GONE
        mBinding.flStatus.removeAllViews()
        if (showStatus) {
            // A selectedType missing from options, possible via setSelection, shows the status row
            // with no cells.
            val statusList = options[selectedType] ?: emptyList()
            val itemWidth = computeItemWidth()
            statusList.forEachIndexed { idx, status ->
                val itemBinding = ItemFilterOptionBinding.inflate(layoutInflater, mBinding.flStatus, false)
                itemBinding.tvOption.text = status
                // Only an exact match is highlighted, so a status passed to setSelection that
                // isn't in the list highlights nothing.
                itemBinding.tvOption.isSelected = status == selectedStatus
                itemBinding.root.setOnClickListener {
                    selectedStatus = status
                    refreshOptionViews()
                }
                val lp = itemBinding.tvOption.layoutParams as ViewGroup.MarginLayoutParams
                lp.width = itemWidth
                lp.marginEnd = if ((idx + 1) % 3 == 0) 0 else getDp(15)
                itemBinding.tvOption.layoutParams = lp
                mBinding.flStatus.addView(itemBinding.root)
            }
        }
    }

    // Width of one option cell, three cells per row
    private fun computeItemWidth(): Int {
        // Example: if widthPixels is 1080 and getDp(15) returns 45, then (1080 − 90 − 90) / 3 =
        // 300; integer division drops any remainder.
        val screenWidth = resources.displayMetrics.widthPixels
        val paddingStart = getDp(15)
        val paddingEnd = getDp(15)
        val horizontalSpacing = getDp(15)
        val totalWidth = screenWidth - paddingStart - paddingEnd
        val totalSpacing = horizontalSpacing * 2
        return (totalWidth - totalSpacing) / 3
    }

    fun setOptions(map: Map<String, List<String>>): RecordQueryFilterDialog {
        // Empty status lists become ["全部"], so any type in the map has at least one status to
        // select.
        this.options = map.mapValues { (_, v) ->
            if (v.isEmpty()) listOf("全部") else v
        }
        return this
    }

    fun setCallback(callback: (type: String, status: String) -> Unit): RecordQueryFilterDialog {
        this.callback = callback
        return this
    }

    fun setSelection(defaultType: String, status: String): RecordQueryFilterDialog {
        // A "全部" type counts as no selection; the status is stored as given and not checked
        // against the options.
        this.selectedType = if (defaultType == "全部") "" else defaultType
        this.selectedStatus = status
        return this
    }

    companion object {
        /**
         * Carries no arguments; all configuration comes from the chained setters.
         */
        fun newInstance(): RecordQueryFilterDialog {
            return RecordQueryFilterDialog()
        }
        private fun setTransparentBackground(dialogInterface: DialogInterface) {
            // If the cast fails or the container view is not found, the background is left
            // unchanged.
            val dialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(android.R.color.transparent)
        }
    }
}
