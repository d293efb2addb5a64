/*
 * Shows the self-rebate directions screen opened through the "/promoCenter/selfRebateDirections"
 * route. initView sets up the status bar, the binding's lifecycle owner and the title bar's text
 * and background, and initListeners makes the title's back button close the screen.
 */
package com.mt.jxf.ui.discovery.promocenter.selfrebate.main

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityRebateDirectionsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/promoCenter/selfRebateDirections")
class RebateDirectionsActivity : Hilt_RebateDirectionsActivity<ActivityRebateDirectionsBinding>(R.layout.activity_rebate_directions) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            StatusBarUtils.setTranslucentForImageView(this@RebateDirectionsActivity, 0, statusBar)
            // Setting the lifecycle owner lets the binding's observable values refresh the layout
            // while this activity is active.
            lifecycleOwner = this@RebateDirectionsActivity
            title.apply {
                // 标题
                titleText.text = getString(R.string.self_help_rebate_directions)

                root.setBackgroundResource(R.color.color_1E1E1E)
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        // The back button only finishes this activity, returning to whichever screen opened it.
        binding.title.backButton.debounceClick {
            finish()
        }
    }

}
