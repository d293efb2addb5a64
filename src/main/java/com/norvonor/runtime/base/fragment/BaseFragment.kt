package com.norvonor.runtime.base.fragment

import androidx.fragment.app.Fragment
import com.norvonor.runtime.base.activity.BackHandlerHelper
import com.norvonor.runtime.base.activity.BaseActivity
import com.norvonor.runtime.components.factory.popup.loading.AppLoadingDialogFragment

/**
 * 运行时所有 Fragment 的基类
 */
open class BaseFragment : Fragment() {

    /**
     * A back press handed to this fragment; true when it was consumed. By default the fragment's
     * own child back stack is popped.
     */
    open fun handleBackPress(): Boolean = BackHandlerHelper.handleBackPress(childFragmentManager)

    /**
     * Shows the loading dialog under [tag] (once: a dialog already shown under it is returned).
     * Null when the fragment is not added or its state is already saved.
     */
    @JvmOverloads
    fun showLoadingDialog(tag: String = BaseActivity.LOADING_DIALOG_TAG): AppLoadingDialogFragment? {
        if (!isAdded || childFragmentManager.isStateSaved) return null
        (childFragmentManager.findFragmentByTag(tag) as? AppLoadingDialogFragment)?.let { return it }
        return AppLoadingDialogFragment.newInstance().also { it.showNow(childFragmentManager, tag) }
    }

    /** Closes the loading dialog shown under [tag]. */
    @JvmOverloads
    fun hideLoadingDialog(tag: String = BaseActivity.LOADING_DIALOG_TAG) {
        if (!isAdded) return
        (childFragmentManager.findFragmentByTag(tag) as? AppLoadingDialogFragment)?.dismissAllowingStateLoss()
    }
}
