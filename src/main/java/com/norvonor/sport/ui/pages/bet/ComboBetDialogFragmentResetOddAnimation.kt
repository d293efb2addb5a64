/*
 * Cancels the odd-changed Lottie animation of a list item and removes its animator listeners,
 * leaving any view animation in place; items lacking that view are skipped.
 */
package com.norvonor.sport.ui.pages.bet

import com.airbnb.lottie.LottieAnimationView
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter

/** 停止条目的赔率变化动画并移除其监听。 */
internal fun resetOddChangedAnimation(holder: BindingAdapter.BindingViewHolder) {
    val lottieAnimationView = holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_odd_changed)
    if (lottieAnimationView != null) {
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.removeAllAnimatorListeners()
    }
}
