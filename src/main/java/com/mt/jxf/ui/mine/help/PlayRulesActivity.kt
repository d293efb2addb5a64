/*
 * Shows the play rules screen: it sets up the translucent status bar and the title text, wires the
 * back button to finish, and sends both customer service icons to the same routed customer service
 * screen. Every click goes through debounceClick rather than a plain listener.
 */
package com.mt.jxf.ui.mine.help

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityPlayRulesBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 玩法规则：标题栏与两个联系客服的入口
 */
@AndroidEntryPoint
@Route(path = "/mine/playRules")
class PlayRulesActivity : Hilt_PlayRulesActivity<ActivityPlayRulesBinding>(R.layout.activity_play_rules) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, 0, binding.statusBar)
        binding.title.titleText.text = getString(R.string.play_rules)
    }

    override fun initListeners() {
        super.initListeners()
        binding.title.backButton.debounceClick { finish() }
        binding.ivCs.debounceClick { navigateToPath("/customerService/customerServiceCenter") }
        binding.ivCs2.debounceClick { navigateToPath("/customerService/customerServiceCenter") }
    }
}
