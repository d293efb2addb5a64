package com.norvonor.runtime.base.activity

import androidx.appcompat.app.AppCompatActivity
import com.norvonor.runtime.components.factory.popup.loading.AppLoadingDialogFragment

/**
 * 运行时所有 Activity 的基类
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Shows the loading dialog under [tag] (once: a dialog already shown under it is returned).
     * Null when the activity's state is already saved.
     */
    @JvmOverloads
    fun showLoadingDialog(tag: String = LOADING_DIALOG_TAG): AppLoadingDialogFragment? {
        if (supportFragmentManager.isStateSaved) return null
        (supportFragmentManager.findFragmentByTag(tag) as? AppLoadingDialogFragment)?.let { return it }
        return AppLoadingDialogFragment.newInstance().also { it.showNow(supportFragmentManager, tag) }
    }

    /** Closes the loading dialog shown under [tag]. */
    @JvmOverloads
    fun hideLoadingDialog(tag: String = LOADING_DIALOG_TAG) {
        (supportFragmentManager.findFragmentByTag(tag) as? AppLoadingDialogFragment)?.dismissAllowingStateLoss()
    }

    companion object {
        const val LOADING_DIALOG_TAG = "app_loading_dialog"
    }
}
