/*
 * Hosts a help-center screen: it makes the status bar translucent, applies the theme, sets the
 * title, embeds a CustomerServiceFragment in the fragment container, and closes when the title's
 * back button is tapped.
 */
package com.mt.jxf.ui.customerservice

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.ActivityUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityCustomerServiceBinding

import dagger.hilt.android.AndroidEntryPoint

@Route(path = "/customerService/customerServiceCenter")
@AndroidEntryPoint
class CustomerServiceActivity:Hilt_CustomerServiceActivity<ActivityCustomerServiceBinding>(R.layout.activity_customer_service) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this,0,binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.title.titleText.text = getString(R.string.help_center)
        // Add the fragment only on first creation; after recreation the fragment manager restores
        // the existing fragment, so adding it again would put a second copy in the container.
        if (savedInstanceState == null) {
            val customerServiceFragment = CustomerServiceFragment.newInstance(3)
            ActivityUtils.addFragment(supportFragmentManager, customerServiceFragment, R.id.fragment_container)
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.setOnClickListener {
            finish()
        }
    }
}
