/*
 * Formats bank card input in an EditText by grouping digits in fours with spaces. bind attaches a
 * new watcher per field. Each edit runs before, on and after text changed in turn. The first two
 * record the old length and space count and copy the new text. afterTextChanged strips spaces,
 * reports the bare digits, re-inserts spaces and moves the cursor past any added ones.
 */
package com.mt.jxf.ui.utils

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

/**
 * 银行卡号输入格式化：每 4 位插入空格。
 *
 * 通过 [bind] 复用。
 *
 * 实现细节：
 * - beforeTextChanged 记录原长度、空格数并清空字符缓存
 * - onTextChanged 缓存当前文本，并根据长度变化决定是否需要格式化
 * - afterTextChanged 完成清理空格 → 添加新空格 → 光标定位
 */
class BankCardTextWatcher private constructor(
    private val editText: EditText,
    private val maxLength: Int = DEFAULT_MAX_LENGTH,
    private val onRawChanged: ((String) -> Unit)? = null,
) : TextWatcher {

    companion object {
        const val DEFAULT_MAX_LENGTH = 26

        /**
         * 工厂方法，简化调用点。
         *
         * @param editText 目标输入框
         * @param maxLength 最大字符长度（默认 26）
         * @param onRawChanged 提取纯数字变化的回调
         */
        fun bind(
            editText: EditText,
            maxLength: Int = DEFAULT_MAX_LENGTH,
            onRawChanged: ((String) -> Unit)? = null,
        ) {
            editText.addTextChangedListener(
                BankCardTextWatcher(editText, maxLength, onRawChanged)
            )
        }
    }

    private var previousLength = 0
    private var spaceCountBefore = 0

    // 状态变量
    private var needsFormat = false

    // 重用的字符缓存
    private val digits = StringBuffer()

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Captured before the edit so onTextChanged can tell whether the length changed.
        previousLength = s?.length ?: 0
        digits.setLength(0)
        spaceCountBefore = s?.count { it == ' ' } ?: 0
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!s.isNullOrEmpty()) {
            digits.append(s)
        }

        // 添加保护：若长度无变化则不触发格式化
        val isLengthChanged = s?.length != previousLength
        // Texts of three or fewer characters are left alone. The setText inside afterTextChanged
        // re-enters this watcher while needsFormat is true. That pass clears the flag and returns,
        // so the nested afterTextChanged does nothing and no loop forms.
        if (!isLengthChanged || s?.length ?: 0 <= 3 || needsFormat) {
            needsFormat = false
            return
        }
        needsFormat = true
    }

    override fun afterTextChanged(s: Editable?) {
        if (!needsFormat || s == null) return

        val newCursor = editText.selectionEnd

        // 步骤 1: 剔除所有原有空格（直接操作 digits 避免额外 StringBuffer）
        var index = 0
        while (index < digits.length) {
            if (digits[index] == ' ') {
                digits.deleteCharAt(index)
            } else {
                index++
            }
        }

        // 步骤 2: 提取纯数字给回调
        onRawChanged?.invoke(digits.toString())

        // 步骤 3: 插入新空格（在 index 4,9,14,19,24 处 — 每 4 位）
        var spaceInsertCount = 0
        index = 0
        while (index < digits.length) {
            // Indices are checked against the growing buffer. Each inserted space shifts later
            // digits, so 4, 9, 14 and so on land after every fourth digit: 12345678 becomes 1234
            // 5678, with no trailing space.
            if (index == 4 || index == 9 || index == 14 || index == 19 || index == 24) {
                digits.insert(index, ' ')
                spaceInsertCount++
            }
            index++
        }

        // 步骤 4: 光标精确定位
        val calculatedCursor = if (spaceInsertCount > spaceCountBefore) {
            // Example: 1234 with no spaces becomes 12345 with the cursor at 5. One space is
            // inserted, so the cursor moves to 6, after the 5.
            newCursor + (spaceInsertCount - spaceCountBefore)
        } else {
            newCursor
        }

        val formatted = digits.toString()
        val safeCursor = calculatedCursor.coerceIn(0, formatted.length)

        editText.setText(formatted)
        // maxLength only caps the cursor position here; it does not trim the text.
        Selection.setSelection(editText.text, safeCursor.coerceAtMost(maxLength))

        needsFormat = false
    }
}
