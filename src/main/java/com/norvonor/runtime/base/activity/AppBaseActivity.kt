/*
 * Base activity that, once the parent onCreate has run, picks one of two status bar calls from two
 * overridable flags; with both defaults it calls immersiveDark().
 */
package com.norvonor.runtime.base.activity

import android.os.Bundle
import com.norvonor.runtime.extension.compat.immersive
import com.norvonor.runtime.extension.compat.immersiveDark

/**
 * 项目内适用的基础Activity
 * 根据业务做相应扩展
 */
abstract class AppBaseActivity : BaseActivity() {

    /**
     * 开启浅色状态栏模式
     * 默认禁用
     */
    open fun enableStatusBarLightMode(): Boolean {
        // Only read when tintStatusBar() returns true; overriding this to true switches the call
        // to immersive().
        return false
    }

    /**
     * 是否着色状态栏
     */
    open fun tintStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning false here skips both calls, so the light-mode flag has no effect.
        if (tintStatusBar()) {
            if (enableStatusBarLightMode()) {
                immersive()
            } else {
                immersiveDark()
            }
        }
    }

}
