/*
 * Shows the coupon rules screen, opened by the coupon center's more button through the
 * "/coupons/couponsCenterRules" route. initView makes the status bar translucent over the layout's
 * statusBar view, applies the theme's status bar and sets the title. initListeners closes the
 * activity on a debounced back tap.
 */
package com.mt.jxf.ui.mine.coupons.main

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityCouponRulesBinding
import com.mt.jxf.ui.base.BaseActivity

import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/coupons/couponsCenterRules")
@AndroidEntryPoint
class CouponsRulesActivity : Hilt_CouponsRulesActivity<ActivityCouponRulesBinding>(R.layout.activity_coupon_rules) {

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.debounceClick {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val binding = this.binding
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.lifecycleOwner = this
        binding.title.titleText.setText(this.getString(R.string.coupon_rule_title))
    }
}
