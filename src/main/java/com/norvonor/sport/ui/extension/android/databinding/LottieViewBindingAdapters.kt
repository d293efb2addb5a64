/*
 * Binding adapters that switch a wallet balance area between a loading state and a settled state,
 * and hide or show a Lottie animation. When loading, the balance text and description are hidden
 * while a rotating image and a looping Lottie animation play. When loading ends, both animations
 * stop, the balance text is parsed and rewritten through toStringWithTwoDigitsScaled, and the text
 * views reappear.
 */
package com.norvonor.sport.ui.extension.android.databinding

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.norvonor.runtime.R
import com.welvarix.sport.sdk.core.network.utils.toStringWithTwoDigitsScaled
import kotlin.jvm.JvmStatic

object LottieViewBindingAdapters {

    @JvmStatic
    @BindingAdapter(
        requireAll = true,
        value = ["bindBalanceAnimation", "balanceTextView", "loadingImageView", "walletDescription"]
    )
    /**
     * requireAll = true means the adapter runs only when all four attributes are bound on the same
     * LottieAnimationView.
     */
    fun setBalanceAnimation(
        lottieView: LottieAnimationView,
        isLoading: Boolean,
        balanceTextView: TextView,
        loadingImageView: ImageView,
        walletDescription: ImageView
    ) {
        val context = lottieView.context
        if (isLoading) {
            // INVISIBLE keeps the text's layout space, so the area does not shift while loading.
            balanceTextView.visibility = View.INVISIBLE
            walletDescription.visibility = View.INVISIBLE
            // 显示旋转的动画
            val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_loading_infinite)
            loadingImageView.startAnimation(rotateAnimation)
            // 显示加载动画并开始播放
            lottieView.visibility = View.VISIBLE // 显示动画视图
            lottieView.repeatCount = LottieDrawable.INFINITE // 无限循环
            lottieView.playAnimation()
        } else {
            // 停止并隐藏旋转的动画
            loadingImageView.clearAnimation()
            lottieView.cancelAnimation()
            lottieView.visibility = View.GONE // 隐藏动画视图

            // Text that does not parse as a number is treated as 0.0 before being rewritten.
            val balanceFloat = balanceTextView.text.toString().toDoubleOrNull() ?: 0.0
            // 保留两位小数
            val balanceTK = balanceFloat.toStringWithTwoDigitsScaled()
            balanceTextView.text = balanceTK
            // 显示TextView并更新余额
            balanceTextView.visibility = View.VISIBLE
            walletDescription.visibility = View.VISIBLE
        }
    }

    @JvmStatic
    @BindingAdapter(
        requireAll = true,
        value = ["lottieAnimationGoneUnless"]
    )
    fun setAnimationGoneUnless(
        animationView: LottieAnimationView,
        visible: Boolean
    ) {
        // A true value cancels any running animation and removes the view from layout, while false
        // only makes it visible without starting playback.
        if (visible) {
            // 隐藏动画
            if (animationView.isAnimating) {
                animationView.cancelAnimation()
            }
            animationView.visibility = View.GONE
        } else {
            // 显示动画
            animationView.visibility = View.VISIBLE
        }
    }

}
