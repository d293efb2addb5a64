/*
 * An edit text limited to six numeric, masked characters. After any edit that leaves exactly six
 * characters, it passes the text to the listener set by setOnInputFinish. setUseCustomKeyboard
 * only stops the system keyboard from showing on focus; input still arrives as text edits.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 6 位数字密码输入框：输满 6 位时把密码交给 setOnInputFinish 的回调；
 * 用自定义数字键盘时不弹系统键盘
 */
class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var onInputFinish: ((String) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // The text can never exceed six characters, so the length check below passes only when the
        // field is full.
        filters = arrayOf(InputFilter.LengthFilter(PASSWORD_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This also fires after a later edit that still leaves six characters, such as
                // replacing one digit. With no listener set, nothing is called.
                if (s != null && s.length == PASSWORD_LENGTH) onInputFinish?.invoke(s.toString())
            }
        })
    }

    fun setUseCustomKeyboard(useCustomKeyboard: Boolean) {
        showSoftInputOnFocus = !useCustomKeyboard
    }

    fun setOnInputFinish(listener: (password: String) -> Unit) {
        onInputFinish = listener
    }

    companion object {
        private const val PASSWORD_LENGTH = 6
    }
}
