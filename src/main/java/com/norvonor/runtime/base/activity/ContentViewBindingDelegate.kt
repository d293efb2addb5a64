/*
 * Property delegate that sets the activity's content view from a layout resource through
 * DataBindingUtil on the first read and keeps the resulting binding.
 */
package com.norvonor.runtime.base.activity

import android.app.Activity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty

/**
 * ViewBinding 读取代理
 * 优化Activity界面绑定的写法
 */
class ContentViewBindingDelegate<R : Activity, T : ViewDataBinding>(@LayoutRes private val layoutRes: Int) {
    private var binding: T? = null

    operator fun getValue(activity: R, property: KProperty<*>): T {
        // Later reads return the stored binding, so setContentView runs once per delegate
        // instance.
        if (binding == null) {
            binding = DataBindingUtil.setContentView(activity, layoutRes)
        }
        return binding!!
    }
}
