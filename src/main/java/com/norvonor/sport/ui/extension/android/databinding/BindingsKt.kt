/*
 * Provides general view adapters for visibility, alpha, toasts, focus, backgrounds, sizing, Lottie
 * playback, text style and enabled state. Most adapters map a single value directly onto one view
 * property. Two of them keep state on the view through tags: the toast-once adapter remembers the
 * last message it showed, and the Lottie adapter remembers the loaded raw resource, so that
 * rebinding the same value does not repeat work.
 */
@file:JvmName("BindingsKt")

package com.norvonor.sport.ui.extension.android.databinding

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.annotation.RawRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView
import com.norvonor.runtime.R
import com.norvonor.runtime.extension.event.Event
import com.norvonor.runtime.widget.toastalert.ToastAlertManager

// 基础显示控制
@BindingAdapter("alphaNightMode")
fun setAlphaForNightMode(view: View, isNightMode: Boolean) {
    view.alpha = if (isNightMode) 0.7f else 1.0f
}

@BindingAdapter("goneUnless")
fun setGoneWhen(view: View, gone: Boolean) {
    // A true value hides the view and removes it from layout, and a false value shows it.
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

@BindingAdapter("goneUnless2")
fun setInvisibleWhen(view: View, visible: Boolean) {
    // A true value makes the view invisible while it keeps its space, and a false value shows it.
    view.visibility = if (visible) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("inVisibleUnless")
fun setInvisibleUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
//------------------------------------------------------------------
// Toast 提示
@BindingAdapter("toast")
fun showToast(view: View, toast: String?) {
    if (!toast.isNullOrEmpty()) {
        ToastAlertManager.showMessage(toast)
    }
}

@BindingAdapter("toastEvent")
fun showToastEvent(view: View, event: Event<String>?) {
    // The toast is shown only when consume() yields a non-empty string, so an event that is
    // consumed again or is empty shows nothing.
    event?.consume()?.let {
        if (it.isNotEmpty()) {
            ToastAlertManager.showMessage(it)
        }
    }
}

@BindingAdapter("toastWithTag")
fun showToastOnce(view: View, message: String?) {
    if (!message.isNullOrEmpty()) {
        // 同一条消息只提示一次
        if (view.getTag(R.id.toast_message) != message) {
            ToastAlertManager.showMessage(message)
            view.setTag(R.id.toast_message, message)
        }
    }
}

@BindingAdapter("visibleUnless")
fun setVisibleUnless(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("visibleUnless2")
fun setVisibleOrInvisible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
//------------------------------------------------------------------
// 焦点控制
@BindingAdapter("loseFocusWhen")
fun loseFocusWhen(view: View, condition: Boolean) {
    if (condition) {
        view.clearFocus()
    }
}
//-----------------------------------------------------------------
// 背景与布局
@BindingAdapter(value = ["backgroundColor", "cornerRadius"], requireAll = false)
fun setBackgroundColorWithRadius(view: View, color: String?, cornerRadius: Float) {
    // Color.parseColor throws on a string it cannot parse. When cornerRadius is absent, data
    // binding passes 0f, which gives square corners.
    color?.let {
        val drawable = GradientDrawable().apply {
            this.cornerRadius = cornerRadius
            this.setColor(Color.parseColor(it))
        }
        view.background = drawable
    }
}

@BindingAdapter("layout_constraintGuide_percent")
fun setGuidePercent(guideline: Guideline, percent: Float) {
    (guideline.layoutParams as ConstraintLayout.LayoutParams).apply {
        guidePercent = percent
        // The params are assigned back so the guideline requests a new layout with the new
        // percent.
        guideline.setLayoutParams(this)
    }
}

@BindingAdapter("layoutHeightDp")
fun setLayoutHeightDp(
    view: View,
    heightDp: Float?
) {
    if (heightDp != null) {
        // The value is converted from dp to pixels with the display density, for example 48 dp at
        // density 2.0 gives 96 px.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            heightDp,
            view.context.resources.displayMetrics
        ).toInt()

        val params = view.layoutParams
        if (params != null) {
            params.height = px
        }
        // The params are assigned back because changing the height field alone does not trigger a
        // relayout.
        view.layoutParams = params
    }
}

@BindingAdapter("layoutWidthDp")
fun setLayoutWidthDp(
    view: View,
    widthDp: Float?
) {
    if (widthDp != null) {
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            widthDp,
            view.context.resources.displayMetrics
        ).toInt()

        val params = view.layoutParams
        if (params != null) {
            params.width = px
        }
        // The params are assigned back so that the new width triggers a layout pass.
        view.layoutParams = params
    }
}
//------------------------------------------------------------------------
// Lottie 动画
@BindingAdapter("lottieRaw")
fun setLottieRaw(view: LottieAnimationView, @RawRes resId: Int) {
    // A resource id of 0 is ignored, so the current animation is left as it is.
    if (resId == 0) return

    // 给当前 View 打 tag
    if (view.tag != resId.toString()) {
        // A different resource stops the old animation, loads the new one and records its id as a
        // string tag; the same id just plays again without reloading.
        view.cancelAnimation()
        view.setAnimation(resId)
        view.tag = resId.toString()
        view.playAnimation()
    } else {
        view.playAnimation()
    }
}
//--------------------------------------------------------------------
// 文字样式
@BindingAdapter("textColor")
fun setTextColorHex(textView: TextView, colorString: String?) {
    colorString?.let {
        textView.setTextColor(Color.parseColor(it))
    }
}

@BindingAdapter("strikeThrough")
fun setStrikeThrough(textView: TextView, strikeThrough: Boolean) {
    if (strikeThrough) {
        // The strike-through bit is set or cleared on its own, so other paint flags such as
        // underline are kept.
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}
//--------------------------------------------------------------------
// 锁定与可用状态
@BindingAdapter("locked")
fun setLocked(textView: TextView, locked: Boolean) {
    // A locked odd keeps its place but shows no value.
    textView.visibility = if (locked) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("lockedState")
fun bindLockedState(view: View, locked: Boolean) {
    // This adapter takes the opposite of enabled: a locked view is disabled.
    view.isEnabled = !locked
}

@BindingAdapter("enabled")
fun bindEnabled(view: View, enabled: Boolean) {
    view.isEnabled = enabled
}
