/*
 * Stops the odd-changed Lottie animation in a list item, removes its animator listeners and also
 * clears any view animation on it; items without that view are skipped.
 */
package com.norvonor.sport.ui.pages.bet

import com.airbnb.lottie.LottieAnimationView
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter

/** 停止并清除条目的赔率变化动画。 */
internal fun cancelOddChangedAnimation(holder: BindingAdapter.BindingViewHolder) {
    val lottieAnimationView = holder.itemView.findViewById<LottieAnimationView>(R.id.lottie_odd_changed)
    if (lottieAnimationView != null) {
        lottieAnimationView.cancelAnimation()
        lottieAnimationView.removeAllAnimatorListeners()
        lottieAnimationView.clearAnimation()
    }
}
