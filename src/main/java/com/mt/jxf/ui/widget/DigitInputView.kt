/*
 * A numeric keypad view that turns taps on ten digit keys and one delete key into edits of an
 * in-memory digit list. Each edit is mirrored on an optional PasswordDigitView, and the joined
 * string is reported to the listener.
 */
package com.mt.jxf.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.norvonor.runtime.utils.debounceClick
import com.mt.jxf.R

class DigitInputView : LinearLayout {

    private val numbers = mutableListOf<Char>()
    /**
     * Upper bound on the digit count. A key press past it is dropped; setMaxNumber only affects
     * later presses.
     */
    private var maxNumbers = 200

    private var numberChangeListener: NumberChangeListener? = null

    private var passwordDigitView:PasswordDigitView?=null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.number_input_view, this)
        val views = listOf(
            R.id.one_tv, R.id.two_tv, R.id.three_tv, R.id.four_tv, R.id.five_tv, R.id.six_tv,
            R.id.seven_tv, R.id.eight_tv, R.id.nine_tv, R.id.zero_tv, R.id.delete_iv
        )
        // Each id maps to one key. A view missing from the layout is skipped by the safe call.
        views.forEach { id ->
            val view = findViewById<View?>(id)
            view?.debounceClick {
                when (id) {
                    R.id.one_tv -> appendDigit('1')
                    R.id.two_tv -> appendDigit('2')
                    R.id.three_tv -> appendDigit('3')
                    R.id.four_tv -> appendDigit('4')
                    R.id.five_tv -> appendDigit('5')
                    R.id.six_tv -> appendDigit('6')
                    R.id.seven_tv -> appendDigit('7')
                    R.id.eight_tv -> appendDigit('8')
                    R.id.nine_tv -> appendDigit('9')
                    R.id.zero_tv -> appendDigit('0')
                    R.id.delete_iv -> {
                        deleteLastDigit()
                    }
                }
            }
        }
    }

    /**
     * Example with max 6: the sixth digit reports reached=true, and a seventh tap returns here
     * with no callback.
     */
    private fun appendDigit(digit: Char) {
        if (numbers.size >= maxNumbers) return

        passwordDigitView?.add(digit.toString())
        numbers.add(digit)
        notifyNumberChanged()
    }

    /**
     * Delete on an empty list does nothing and calls no listener.
     */
    private fun deleteLastDigit() {
        if (numbers.isNotEmpty()) {
            numbers.removeAt(numbers.lastIndex)

            passwordDigitView?.delete()
            notifyNumberChanged()
        }
    }

    private fun notifyNumberChanged() {
        val number = numbers.joinToString("")
        numberChangeListener?.let {
            it.changeNumber(number)
            // This compares with ==. If max is lowered to 4 while 6 digits are held, reached turns
            // true only once deletions bring the length back to 4.
            it.reachMaxNumbers(number, number.length == maxNumbers)
        }
    }

    /**
     * Resets the digits and the linked display without calling the listener.
     */
    fun clear() {
        numbers.clear()
        passwordDigitView?.clear()
    }

    fun setMaxNumber(max: Int) {
        maxNumbers = max
    }

    fun setNumberChangeListener(listener: NumberChangeListener) {
        numberChangeListener = listener
    }

    interface NumberChangeListener {
        fun changeNumber(number: String)
        fun reachMaxNumbers(number: String, reached: Boolean)
    }

    fun setPasswordDigitView(view: PasswordDigitView) {
        this.passwordDigitView = view
    }


}
