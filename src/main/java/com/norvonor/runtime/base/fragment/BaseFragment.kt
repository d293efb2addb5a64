package com.norvonor.runtime.base.fragment

import androidx.fragment.app.Fragment
import com.norvonor.runtime.base.activity.BackHandlerHelper

/**
 * 运行时所有 Fragment 的基类
 */
open class BaseFragment : Fragment() {

    /**
     * A back press handed to this fragment; true when it was consumed. By default the fragment's
     * own child back stack is popped.
     */
    open fun handleBackPress(): Boolean = BackHandlerHelper.handleBackPress(childFragmentManager)
}
