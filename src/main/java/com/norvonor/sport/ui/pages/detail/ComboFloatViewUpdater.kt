package com.norvonor.sport.ui.pages.detail

import com.norvonor.sport.databinding.ActivityMatchDetailBinding

/**
 * Updates the combo float view's displayed count when the value changes.
 */
internal class ComboFloatViewUpdater(
    private val binding: ActivityMatchDetailBinding
) : (Int) -> Unit {
    override fun invoke(total: Int) {
        // Passes the total straight through, with no range check on total.
        binding.comboFloatView.setComboCount(total)
    }
}
