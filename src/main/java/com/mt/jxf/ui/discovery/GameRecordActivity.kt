/*
 * Shows the bet-record screen by styling the status and title bars, then placing a router-built
 * fragment into the container and passing it the intent's "platform_identifier" extra. The title
 * bar's back button closes the screen. Its more button shows a service icon and opens the
 * customer-service route. View setup runs in initView and click handling in initListeners.
 */
package com.mt.jxf.ui.discovery

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.welvarix.commonlibrary.utils.ActivityUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityGameRecordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/gameRecord")
class GameRecordActivity : Hilt_GameRecordActivity<ActivityGameRecordBinding>(R.layout.activity_game_record) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.apply {
            StatusBarUtils.setTranslucentForImageView(this@GameRecordActivity, 0, binding.statusBar)
            ThemeManager.updateStatusBar(this@GameRecordActivity)
            title.titleText.text = getString(R.string.bet_record)
            // The more button is shown and given the service icon here, and initListeners makes it
            // open customer service.
            title.moreButton.visible()
            title.moreButton.setImageResource(R.mipmap.icon_7_24_service)

            // The extra may be null, and it is forwarded to the fragment unchanged.
            val platformIdentifier = intent.getStringExtra("platform_identifier")

            // 加载 GameRecordFragment
            if (savedInstanceState == null) {
            // The fragment is fetched by route and cast to Fragment, so that route must resolve to
            // a Fragment or the cast throws.
            val gameRecordFragment =
                (getPostcard("/mine/gameRecordFragment")
                    .withString("platform_identifier", platformIdentifier)
                    .navigation() as Fragment)
            // The fragment is added only on first creation, so the container holds the fragment
            // built from this intent's extra; after recreation the restored one is kept.
            ActivityUtils.addFragment(
                supportFragmentManager,
                gameRecordFragment,
                R.id.fragment_container
            )
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        binding.apply {
            title.backButton.setOnClickListener { finish() }
            // The debounced click is used for navigation only, and the back button uses a plain
            // listener.
            title.moreButton.debounceClick {
                ARouter.getInstance().build("/customerService/customerServiceCenter").navigation()
            }
        }
    }

}
