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
     * The same effect is returned for every direction, and it always moves the list along Y.
     */
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        return object : EdgeEffect(view.context) {
            override fun onPull(deltaDistance: Float, displacement: Float) {
                super.onPull(deltaDistance, displacement)
                // 对 RecyclerView 进行 Y 方向的移动，实现回弹效果
                val amount = deltaDistance * 500
                view.translationY = view.translationY + amount
                view.invalidate()
            }

            /**
             * Release and absorb both animate back to zero over 300 ms.
             */
            override fun onRelease() {
                super.onRelease()
                // 松开时，执行回弹动画，将 RecyclerView 恢复到初始位置
                view.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .start()
            }

            override fun onAbsorb(velocity: Int) {
                super.onAbsorb(velocity)
                // 当惯性滑动导致EdgeEffect被吸收时，触发回弹动画
                view.animate()
                    .translationY(0f)
                    .setDuration(300)
                    .start()
            }
        }
    }

}
