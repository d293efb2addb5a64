/*
 * Base fragment that passes its layout id to BindingFragment and, after the normal create step,
 * asks ARouter to inject routed arguments into this instance.
 */
package com.mt.jxf.ui.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.components.bindables.BindingFragment

abstract class BaseBindingLazyFragment<T : ViewDataBinding>(@param:LayoutRes val contentLayoutId: Int): BindingFragment<T>(contentLayoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }
}
