/*
 * Keeps an EditText in the separator layout from setFormatRules. Each afterTextChanged makes at
 * most one edit, then returns: it drops a trailing or misplaced separator, or inserts a missing
 * one. That edit triggers the callback again until the text fits. Only then is the listener told
 * whether the text reached maxLength, along with the text without separators.
 */
package com.mt.jxf.ui.databinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class FormatTextWatcher(val et:EditText) : TextWatcher {
    var maxLength:Int=0
    var listener: ((Boolean, String) -> Unit)? = null
    var formatChar: Char = ' '
    val positions = ArrayList<Int>()

    override fun afterTextChanged(s: Editable?) {
        if (s == null)
            return

        val text = s.toString()
        if (text.isEmpty())
            return

        //移除末尾的无效字符
        if (text.last() == formatChar) {
            s.delete(text.lastIndex, text.lastIndex + 1)
            adjustCursor(s)
            return
        }

        for ((i, char) in text.withIndex()) {
            if (i in positions) {
                if (char != formatChar) {
                    //临时禁用过滤器
                    val filters = s.filters
                    // Filters are cleared during the insert so the LengthFilter cannot reject the
                    // separator when the text is already full.
                    s.filters = emptyArray()
                    s.insert(i, formatChar.toString())
                    //恢复过滤器
                    s.filters = filters
                    adjustCursor(s)
                    return
                }
            } else {
                if (char == formatChar) {
                    //移除无效的分隔符
                    s.delete(i, i + 1)
                    adjustCursor(s)
                    return
                }
            }
        }

        adjustCursor(s)

        val isFull = text.length == maxLength
        val result = text.replace(formatChar.toString(), "")
        listener?.invoke(isFull, result)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * If the character before the cursor is a separator, the cursor moves back one place, to just
     * before it.
     */
    fun adjustCursor(s: Editable) {
        //校正光标位置
        val selection = et.selectionStart - 1
        if (s.toString().getOrNull(selection) == formatChar)
            et.setSelection(selection)
    }
}
