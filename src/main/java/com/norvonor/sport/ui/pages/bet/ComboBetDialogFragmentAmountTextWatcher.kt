/*
 * Adds a text watcher to the bet amount field that, on every text change, moves the cursor and
 * refreshes every amount display through updateAllAmountUi.
 */
package com.norvonor.sport.ui.pages.bet

import android.text.Editable
import android.text.TextWatcher
import com.norvonor.sport.databinding.ViewBetAmountInputEdittextBinding

/** 金额输入变化时移动光标并刷新金额显示。 */
internal fun ComboBetDialogFragment.watchBetAmount(binding: ViewBetAmountInputEdittextBinding) {
    val textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The cursor goes to index count, the number of characters this change inserted;
            // pasting "100" into an empty field gives 3, its end.
            binding.etBetAmount.setSelection(count)
            updateAllAmountUi()
        }
    }
    binding.etBetAmount.addTextChangedListener(textWatcher)
}
