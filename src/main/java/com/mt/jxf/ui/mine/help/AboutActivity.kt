/*
 * Shows the about screen with a transparent status bar, a title bar labelled with the about string
 * on a fixed dark background, and a back button that finishes the activity.
 */
package com.mt.jxf.ui.mine.help

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityAboutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/aboutUs")
class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding>(R.layout.activity_about) {

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.debounceClick {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, Color.TRANSPARENT, binding.statusBar)
        // Lets data-bound expressions in the layout observe LiveData using this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.title.titleText.text = getString(R.string.about)
        binding.title.container.setBackgroundResource(R.color.color_1E1E1E)
    }

}
