/*
 * Adds segmented input formatting to an EditText. setFormatRules turns segment lengths into
 * separator positions and a max length, then keeps one FormatTextWatcher in the view tag under
 * formatTagKey. setFormatListener throws unless that tag is already set, and textWithFormatRemoved
 * reads it to strip separators.
 */
package com.mt.jxf.ui.databinding

import android.text.InputFilter
import android.widget.EditText
import com.mt.jxf.R

// View.setTag(key, tag) accepts only resource ids as keys.
val formatTagKey = R.id.format_tag_key

fun EditText.textWithFormatRemoved(): String {
    // Without a tagged watcher the text is returned as is, since no separator is known.
    val result = getTag(formatTagKey)
    if (result is FormatTextWatcher) {
        return text.toString().replace(result.formatChar.toString(), "")
    }
    return this.text.toString()
}

internal fun applyFormatState(
    et: EditText,
    formatChar: Char,
    list: List<Int>,
    maxLen: Int
) {
    // Reusing the tagged watcher keeps one listener attached however often the rules change.
    val oldWatcher = et.getTag(formatTagKey)
    val watcher =
        if (oldWatcher is FormatTextWatcher) oldWatcher else FormatTextWatcher(et).apply {
            et.setTag(formatTagKey, this)
            et.addTextChangedListener(this)
        }

    watcher.apply {
        this.formatChar = formatChar
        positions.clear()
        positions.addAll(list)
        maxLength = maxLen
    }


}

fun EditText.setFormatListener(listener: (isFull: Boolean, result: String) -> Unit) {
    val watcher = getTag(formatTagKey) as? FormatTextWatcher
        ?: throw IllegalArgumentException("You should call setFormatRules first.")

    watcher.listener = listener
}

/**
 * 将输入内容按照给定的格式数组进行分段格式化，并自动设置分隔符。
 *
 * 用户输入时将根据指定的格式规则自动插入指定字符（默认为空格）来进行分段显示。
 *
 * @param array 用于定义输入内容的分段格式。
 */
fun EditText.setFormatRules(array: IntArray,formatChar:Char=' ') {
    if (array.size <= 1)
        throw IllegalArgumentException("Format array size must greater than 1.")

    val positions = ArrayList<Int>(array.size - 1)

    var maxLen = 0
    // Example [3,4,4]: positions become 3 and 8, the separator indices in "138 1234 5678", and
    // maxLen becomes 11 + 2 = 13.
    for ((i, length) in array.withIndex()) {
        maxLen += length
        if (i != array.lastIndex) {
            positions.add(i + maxLen)
        }
    }
    maxLen += array.size - 1

    // The old separator is stripped before the new rules apply; setText then lets the watcher
    // reformat the text.
    val originText = textWithFormatRemoved()

    applyFormatState(this, formatChar, positions, maxLen)

    // Any existing LengthFilter is replaced by one at maxLen, which counts separators; other
    // filters are kept.
    val otherInputFilters = filters.filter { it !is InputFilter.LengthFilter }
    val newInputFilters = Array<InputFilter>(otherInputFilters.size + 1) {
        if (it < otherInputFilters.size) otherInputFilters[it]
        else InputFilter.LengthFilter(maxLen)
    }
    filters = newInputFilters
    setText(originText)
    /*更新光标位置*/
    setSelection(text.length)
}
