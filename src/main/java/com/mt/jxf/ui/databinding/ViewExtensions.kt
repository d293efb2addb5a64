package com.mt.jxf.ui.databinding

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.TextView

/**
 * 找到两个 View 共同的最近父布局。
 *
 * @param view  当前 View
 * @param other 目标 View
 * @return 返回共同的父布局；找不到则返回 null。
 */
fun findCommonParent(view: View, other: View): ViewGroup? {
    // Holds only view's ancestors, not view itself, so a view that contains other is never
    // returned.
    val viewParents = LinkedHashSet<ViewParent>()
    var current: ViewParent? = view.parent
    // 将 view 的父布局链加入集合
    while (current != null) {
        viewParents.add(current)
        current = current.parent
    }
    // 遍历 other 的父布局链，第一个同时存在于 view 链中的即为最近共同父布局
    current = other.parent
    while (current != null) {
        // Non-ViewGroup ancestors such as the view root are passed over.
        if (viewParents.contains(current) && current is ViewGroup) {
            return current
        }
        current = current.parent
    }
    return null
}

/**
 * 计算当前 View 在指定实际父容器下的中心 X 坐标（相对于父容器）。
 *
 * 如果当前 View 未布局（宽高为 0），则返回 null。
 *
 * @param parent     用作参照的父容器，默认为当前 View 的父布局（需为 ViewGroup）
 * @param offsetX    额外的偏移量，默认为 0
 * @return 返回中心 X 坐标（含偏移），若条件不足则返回 null
 */
fun View.getCenterXRelativeToParent(
    parent: ViewGroup? = null,
    offsetX: Float = 0f
): Float? {
    // 如果当前 View 未布局，不进行计算
    if (width == 0 || height == 0) return null

    // 若未传入指定的用于参照的父容器，则默认为当前 View 的父布局，必须为 ViewGroup 类型
    val parentViewGroup = parent ?: (this.parent as? ViewGroup) ?: return null

    val parentLoc = IntArray(2)
    val selfLoc = IntArray(2)
    // Example: view at window x 120, parent at 20, width 80 gives 100 + 40 = 140 before offsetX.
    try {
        // 尝试获取窗口内坐标
        parentViewGroup.getLocationInWindow(parentLoc)
        this.getLocationInWindow(selfLoc)
    } catch (e: Exception) {
        // 异常时回退到屏幕坐标
        parentViewGroup.getLocationOnScreen(parentLoc)
        this.getLocationOnScreen(selfLoc)
    }

    // 计算当前 View 相对于参照父容器的中心 X 坐标，并加上额外偏移量
    return (selfLoc[0] - parentLoc[0]) + width / 2f + offsetX
}

/**
 * 将当前 View 的中心 X 坐标对齐到目标 View 的中心位置。
 *
 * @param targetView      目标 View
 * @param parent          参照父容器，默认取二者最近的共同父布局
 * @param sourceOffsetX   当前 View 自身额外偏移量
 * @param targetOffsetX   目标 View 自身额外偏移量
 * @param onAligned       对齐完成回调
 */
fun View.alignCenterTo(
    targetView: View,
    parent: ViewGroup? = null,
    sourceOffsetX: Float = 0f,
    targetOffsetX: Float = 0f,
    onAligned: (() -> Unit)? = null
) {
    // 如果当前 View 或目标 View 未布局，则通过 post 延后重试
    if (width == 0 || height == 0 || targetView.width == 0 || targetView.height == 0) {
        // Reposts itself until both views have non-zero size.
        post { alignCenterTo(targetView, parent, sourceOffsetX, targetOffsetX,onAligned) }
        return
    }

    // 若未指定参照父容器，则尝试找到两者的最近共同父布局
    val finalParent = parent ?: findCommonParent(this, targetView) ?: return

    // 获取目标 View 的中心 X 坐标，并添加目标偏移量
    val targetCenterX = targetView.getCenterXRelativeToParent(finalParent, targetOffsetX) ?: return
    // 获取当前 View 的中心 X 坐标，并添加当前偏移量
    val sourceCenterX = this.getCenterXRelativeToParent(finalParent, sourceOffsetX) ?: return

    // 设置当前 View 的 translationX 实现中心对齐
    this.translationX = targetCenterX - sourceCenterX
    // Runs only when translationX was set; a missing parent or coordinate returns without calling
    // it.
    onAligned?.invoke()
}


/**
 * 1 to 98 show the exact count, 99 and above show "99+", and zero or negative hides the badge.
 */
fun TextView.setBadgeCount(count: Int) {
    visibility = if (count > 0) {
        if (count < 99) {
            text = count.toString()
        } else {
            text = "99+"
        }
        View.VISIBLE
    } else {
        View.GONE
    }
}
