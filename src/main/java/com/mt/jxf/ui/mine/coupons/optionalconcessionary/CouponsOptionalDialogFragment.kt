/*
 * Shows a bottom sheet grid of optional coupons and reports the chosen one to a listener when the
 * user confirms. The caller builds it with newInstance, which stores the list and platform type on
 * the instance, and can chain setSelectionListener before showing it. The view is inflated in
 * onCreateDialog. onCreateView then wires the three buttons and fills the grid, preselecting the
 * coupon whose key equals platformType. Preselection, taps and reset all rewrite the selected
 * flags on the one coupons list. selectedCoupon holds the item that confirm passes to the
 * listener.
 */
package com.mt.jxf.ui.mine.coupons.optionalconcessionary

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.norvonor.runtime.base.dialog.BaseBottomSheetDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mt.jxf.databinding.FragmentOptionalCouponsBinding
import com.mt.jxf.ui.mine.coupons.adapter.CouponsOptionalAdapter
import com.mt.jxf.ui.mine.coupons.model.OptionalConcessionaryCouponModel
import com.mt.jxf.ui.sport.widget.CouponsOptionalSpacingItemDecoration

class CouponsOptionalDialogFragment : BaseBottomSheetDialogFragment() {
    companion object {
        fun newInstance(
            items: ArrayList<OptionalConcessionaryCouponModel>,
            platformType: String
        ): CouponsOptionalDialogFragment {
            return CouponsOptionalDialogFragment().apply {
                coupons = items
                this.platformType = platformType
            }
        }
    }

    private var coupons: ArrayList<OptionalConcessionaryCouponModel>? = null
    private var platformType: String? = null

    private var selectedCoupon: OptionalConcessionaryCouponModel? = null
    private var selectionListener: ((OptionalConcessionaryCouponModel) -> Unit)? = null

    lateinit var binding: FragmentOptionalCouponsBinding

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    fun setSelectionListener(listener: (OptionalConcessionaryCouponModel) -> Unit): CouponsOptionalDialogFragment {
        this.selectionListener = listener
        return this
    }

    /**
     * Assigns binding as a side effect; initListeners and initView read this lateinit field and
     * would throw if it had not been set yet.
     */
    override fun onCreateDialog(): View = FragmentOptionalCouponsBinding.inflate(layoutInflater, null, false)
        .also { binding = it }.root

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initListeners()
        initView()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initListeners() {
        binding.tvCancelBtn.setOnClickListener(::onCancelClick)
        binding.tvConfirmBtn.setOnClickListener(::onConfirmClick)
        binding.tvResetBtn.setOnClickListener(::restoreSelection)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // selectedCoupon stays null when no key matched platformType and nothing was tapped;
        // then nothing is reported.
        selectedCoupon?.let { selectionListener?.invoke(it) }
        dismiss()
    }

    private fun initView() {
        binding.rvOptionalCoupons.run {
            layoutManager = GridLayoutManager(requireActivity(), 3)
            // Converts 15dp to pixels, truncated by toInt; at a density of 2.0 this gives 30 px,
            // which goes with the column count of 3 to the spacing decoration.
            val spacingInPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15f,
                this@CouponsOptionalDialogFragment.resources.displayMetrics
            ).toInt()
            addItemDecoration(
                CouponsOptionalSpacingItemDecoration(
                    3,
                    spacingInPx
                )
            )
            // A null or empty list is replaced by a fresh empty one, so the later !! reads of
            // coupons cannot hit null.
            if (coupons.isNullOrEmpty())
                coupons = arrayListOf()
            // Preselect the coupon whose key matches the given platform type
            coupons!!.forEach { model ->
                if (model.key == platformType) {
                    model.selected = true
                    // If several coupons share the matching key, each one is flagged and
                    // selectedCoupon ends up as the last of them.
                    selectedCoupon = model
                } else {
                    model.selected = false
                }
            }
            adapter = CouponsOptionalAdapter(coupons).apply {
                setOnItemClickListener(::onItemClick)
            }
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedCoupon = coupons!![position]
        // Flags by key, not by position: every item whose key equals the tapped item's key is
        // marked, while selectedCoupon is the tapped item itself.
        coupons!!.forEach {
            if (it.key == selectedCoupon!!.key)
                it.selected = true
            else
                it.selected = false
        }
        // Redraws every row because the previously selected item may sit anywhere in the list.
        adapter.notifyDataSetChanged()
    }

    // Resets the selection back to the coupon matching the initial platform type
    private fun restoreSelection(view: View) {
        // If no key matches, every flag is cleared and selectedCoupon becomes null.
        selectedCoupon = null
        coupons!!.forEach {
            if (it.key == platformType) {
                it.selected = true
                selectedCoupon = it
            } else {
                it.selected = false
            }
        }
        // Uses the adapter installed in initView, so the !! holds once initView has run.
        binding.rvOptionalCoupons.adapter!!.notifyDataSetChanged()
    }

}
