/*
 * Installs a TextWatcher that rewrites the field in afterTextChanged, using a flag so that its own
 * replace() does not trigger a second pass.
 */
package com.mt.jxf.ui.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 银行卡号输入：只留数字，每四位插一个空格（如 "6222 0212 3456 7890"），每次改动后把格式化的文字交给 [onChanged]
 */
fun EditText.bindBankCardFormatWithValidation(onChanged: (text: String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // True only while replace() runs, to skip the nested callback.
        private var formatting = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (formatting || s == null) return
            // E.g. "62220-21234 5" gives "6222 0212 345".
            val formatted = s.filter { it.isDigit() }.chunked(4).joinToString(" ")
            if (formatted != s.toString()) {
                formatting = true
                s.replace(0, s.length, formatted)
                formatting = false
            }
            // Called after every change, with the formatted text, even when nothing was rewritten.
            onChanged(formatted)
        }
    })
}
