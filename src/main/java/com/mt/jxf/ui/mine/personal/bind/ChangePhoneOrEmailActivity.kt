/*
 * Shows the email from GlobalCache's cached user info, passed through UiUtils.maskEmail, under an
 * email title. The Next button routes to "/mine/authenticationPhoneOrEmail" with that email and a
 * type of 4. Both the back button and Next finish this activity, so it drops off the back stack
 * once the user moves on. Nothing is passed into this activity itself, because it and the next
 * screen both read the same GlobalCache user info.
 */
package com.mt.jxf.ui.mine.personal.bind

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.databinding.ActivityChangePhoneOrEmialBinding
import com.mt.jxf.ui.utils.UiUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/changePhoneOrEmail")
class ChangePhoneOrEmailActivity : Hilt_ChangePhoneOrEmailActivity<ActivityChangePhoneOrEmialBinding>(R.layout.activity_change_phone_or_emial) {
    override fun initListeners() {
        super.initListeners()
        binding.apply {
            title.backButton.debounceClick {
                finish()
            }
            btnNext.debounceClick {
                // userInfo may be null, and then a null "phoneAndEmail" extra is sent.
                val info = GlobalCache.instance.userInfo
                ARouter.getInstance()
                    .build("/mine/authenticationPhoneOrEmail")
                    .withString("toolbarTitle", getString(R.string.email_authentication))
                    .withString("phoneAndEmail", info?.email)
                    .withInt("type", 4)
                    .navigation()
                // Finishing right after navigation means that backing out of the authentication
                // screen skips this one.
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            StatusBarUtils.setTranslucentForImageView(this@ChangePhoneOrEmailActivity, 0,statusBar)
            ThemeManager.updateStatusBar(this@ChangePhoneOrEmailActivity)
            lifecycleOwner = this@ChangePhoneOrEmailActivity
            title.titleText.text = getString(R.string.email);
            tvPhoneOrEmial.text = UiUtils.maskEmail(GlobalCache.instance.userInfo?.email)
        }
    }
}
