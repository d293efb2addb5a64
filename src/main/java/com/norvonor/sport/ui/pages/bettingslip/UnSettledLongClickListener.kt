/*
 * Long-pressing any row scrolls the unsettled list back to its first position, whichever row and
 * position were pressed.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.sport.databinding.FragmentUnsettledBinding
import com.drake.brv.BindingAdapter

class UnSettledLongClickListener(private val binding: FragmentUnsettledBinding) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        binding.list.scrollToPosition(0)
    }
}
