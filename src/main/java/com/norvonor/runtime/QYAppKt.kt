/*
 * Small view helpers: one flags a StateLayout to skip its animation, the other fades a view in
 * from transparent.
 */
@file:JvmName("QYAppKt")

package com.norvonor.runtime

import android.view.View
import com.drake.statelayout.StateLayout

/**
 * 跳过动画
 */
fun StateLayout.skipAnimation() {
    // Stores true under skip_animation_tag for code that checks that tag.
    setTag(R.id.skip_animation_tag, true)
}

/**
 * Snaps alpha to 0 in zero time, then in the end action fades it to 1 over 800 ms.
 */
internal fun View.startAnimation() {
    // 开启动画
    animate()
        .setDuration(0)
        .alpha(0f)  // 从完全透明开始
        .withEndAction {
            animate()
                .setDuration(800)
                .alpha(1f)  // 逐渐变为不透明
        }
}
