package com.norvonor.sport.ui.utils

/**
 * 侧边栏响应速度配置
 */
object DrawerResponseSpeed {
    /**
     * 非常慢（60%动画完成）- 明显的视觉过渡
     */
    const val SLOW = 0.4f
    
    /**
     * 慢（70%动画完成）- 可感知的响应
     */
    const val MEDIUM = 0.3f
    
    /**
     * 快速（85%动画完成）- 快速响应，保留视觉过渡
     */
    const val FAST = 0.15f
    
    /**
     * 极速（95%动画完成）- 极速响应，几乎无过渡
     */
    const val INSTANT = 0.05f
}
