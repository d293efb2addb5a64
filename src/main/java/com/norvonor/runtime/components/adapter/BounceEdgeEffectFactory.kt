package com.norvonor.runtime.components.adapter

import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义 EdgeEffect，实现回弹效果，
 * 开启需要配置RecyclerView
 * RecyclerView.edgeEffectFactory = BounceEdgeEffectFactory()
 */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {

    /**
     * The effect moves the list along X for left/right edges and along Y for top/bottom edges,
     * always in the direction of the pull.
     */
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        val horizontal = direction == RecyclerView.EdgeEffectFactory.DIRECTION_LEFT ||
            direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT
        val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM ||
            direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1f else 1f
        return object : EdgeEffect(view.context) {
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                // 按边缘方向对 RecyclerView 进行 X 或 Y 方向的移动，实现回弹效果
                val amount = sign * deltaDistance * 500
                if (horizontal) {
                    view.translationX = view.translationX + amount
                } else {
                    view.translationY = view.translationY + amount
                }
                view.invalidate()
            }

            /**
             * Release and absorb both animate back to zero over 300 ms.
             */
            override fun onRelease() {
                super.onRelease()
                // 松开时，执行回弹动画，将 RecyclerView 恢复到初始位置
                view.animate()
                    .translationX(0f)
                    .translationY(0f)
                    .setDuration(300)
                    .start()
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                // 当惯性滑动导致EdgeEffect被吸收时，触发回弹动画
                view.animate()
                    .translationX(0f)
                    .translationY(0f)
                    .setDuration(300)
                    .start()
            }
        }
    }

}
