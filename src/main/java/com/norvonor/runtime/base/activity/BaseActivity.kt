package com.norvonor.runtime.base.activity

import androidx.appcompat.app.AppCompatActivity
import com.norvonor.runtime.widget.loading.LoadingDialog
import com.norvonor.runtime.widget.loading.LoadingHandler

/**
 * 运行时所有 Activity 的基类
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Shows this activity's loading dialog (one per activity). Null when the activity is
     * finishing or destroyed.
     */
    fun showLoadingDialog(): LoadingDialog? = LoadingHandler.instance.showLoading(this)

    /**
     * Hides the dialog that showLoadingDialog shows.
     */
    fun hideLoadingDialog() = LoadingHandler.instance.hideLoading(this, this)
}
