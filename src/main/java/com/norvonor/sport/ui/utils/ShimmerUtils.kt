package com.norvonor.sport.ui.utils

import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Walks a view tree depth first, collecting every ShimmerFrameLayout into a caller-supplied list,
 * then starts or stops each one. The start and stop helpers each build a fresh list per call, so
 * nothing is held between calls.
 */
object ShimmerUtils {
    /**
     * 获取viewTree中所有的ShimmerFrameLayout
     */
    fun collectShimmerViews(parent: View, result: MutableList<ShimmerFrameLayout>) {
        // The node is checked before its children, so a ShimmerFrameLayout nested inside another
        // is collected as well, parent first.
        if (parent is ShimmerFrameLayout) {
            result.add(parent)
        }
        if (parent is ViewGroup) {
            for (index in 0 until parent.childCount) {
                collectShimmerViews(parent.getChildAt(index), result)
            }
        }
    }

    /**
     * 查找viewTree中所有的ShimmerFrameLayout，并启动其动画。
     * 参数view可能为整个页面的根view，或者是某个子view
     */
    fun startShimmers(rootView: View) {
        val shimmers = mutableListOf<ShimmerFrameLayout>()
        collectShimmerViews(rootView, shimmers)
        for (shimmer in shimmers) {
            shimmer.startShimmer()
        }
    }

    /**
     * 停止所有ShimmerFrameLayout
     */
    fun stopShimmers(rootView: View) {
        val shimmers = mutableListOf<ShimmerFrameLayout>()
        collectShimmerViews(rootView, shimmers)
        for (shimmer in shimmers) {
            shimmer.stopShimmer()
        }
    }

}
