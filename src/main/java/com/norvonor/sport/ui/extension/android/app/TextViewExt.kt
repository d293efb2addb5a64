/*
 * Small TextView helpers: a binding adapter that picks the text colour from a selected flag, and a
 * one-call ObjectAnimator for any float property.
 */
package com.norvonor.sport.ui.extension.android.app

import android.animation.ObjectAnimator
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.norvonor.runtime.R
import com.norvonor.runtime.extension.android.getColorFromRes

/**
 * 選中後字顏色改變
 */
@BindingAdapter("textColorChangedWhenSelected")
fun setSelectedTextColor(textView: TextView, condition: Boolean) {
    // True uses color_4fafaa and false uses white, so each bind sets a colour.
    if (condition) {
        textView.setTextColor(textView.context.getColorFromRes(R.color.color_4fafaa))
    } else {
        textView.setTextColor(textView.context.getColorFromRes(R.color.white))
    }
}

/**
 * 通用動畫方法
 * @param property 動畫屬性名稱（e.g., "alpha", "textSize"）
 * @param from 動畫起始值
 * @param to 動畫結束值
 * @param duration 動畫持續時間（毫秒）（預設為 300ms，可選填）
 */
fun TextView.animateProperty(property: String, from: Float, to: Float, duration: Long = 300) {
    // The property must name a float setter on TextView, e.g. "alpha" from 0f to 1f over the
    // default 300 ms.
    val animator = ObjectAnimator.ofFloat(this, property, from, to).apply {
        this.duration = duration
    }
    animator.start()
}
