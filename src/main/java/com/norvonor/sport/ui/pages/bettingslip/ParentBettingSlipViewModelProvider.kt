/*
 * Supplies the BettingSlipViewModel scoped to the parent fragment, so sibling child fragments
 * under that parent share one instance.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@JvmInline
value class ParentBettingSlipViewModelProvider(private val fragment: Fragment) :
    () -> ViewModel {
    override fun invoke(): ViewModel {
        // Fails with IllegalStateException when the fragment is not nested inside another
        // fragment.
        val parent = fragment.parentFragment
            ?: throw IllegalStateException("No parent fragment found")
        return ViewModelProvider(parent).get(BettingSlipViewModel::class.java)
    }
}
