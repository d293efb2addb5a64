/*
 * Hosts a two-tab screen with announcements and the messages box, opened by router path. fromKey
 * chooses the starting tab and messageIndex is forwarded to the messages box page. Pages are
 * router-built fragments held in a ViewPager2 with swiping disabled, so the radio group drives
 * page changes and a page callback mirrors them back onto the group. The manage button flips
 * isManaging and broadcasts it over RxBus. Both the back button and system back post a
 * mark-read-or-delete event before leaving.
 */
package com.mt.jxf.ui.mine.help

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.hwangjr.rxbus.RxBus
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityMessageBinding
import com.mt.jxf.event.MarkReadOrDeleteMessagesEvent
import com.mt.jxf.event.OpenManageMessagesEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/messages")
class MessageActivity : Hilt_MessageActivity<ActivityMessageBinding>(R.layout.activity_message) {
    /**
     * Filled by ARouter injection, which needs a non-private JvmField; the value 1 opens
     * announcements and any other value opens the messages box.
     */
    @JvmField
    @Autowired(name = "fromKey", required = true)
    var fromKey: Int = 0

    @JvmField
    @Autowired(name = "messageIndex")
    var messageIndex: Int = 0

    private val messageViewModel: MessageViewModel by viewModels()
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private var isManaging = false

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtils.setTranslucentForImageView(this, Color.TRANSPARENT, binding.statusBar)
        ThemeManager.updateStatusBar(this)
        binding.setLifecycleOwner(this)
        binding.setViewModel(messageViewModel)
        setUpViewPager()
    }

    override fun initListeners() {
        super.initListeners()
        binding.run {
            actionBack.debounceClick {
                RxBus.get().post(MarkReadOrDeleteMessagesEvent())
                finish()
            }

            ibManager.debounceClick {
                // Each tap toggles the flag, so the posted events alternate true, false, true,
                // starting with true.
                isManaging = !isManaging
                RxBus.get().post(OpenManageMessagesEvent(isManaging))
            }
        }
    }


    private fun setUpViewPager() {
        // The announcement page is always added first, so it sits at index 0, matching the tab
        // handling below.
        fragmentList.add(getPostcard("/announcement/announcement").navigation() as Fragment)
        // The messages box is only shown to logged-in users
        if (messageViewModel.isLoggedIn.value == true)
            // A null isLoggedIn value fails the == true test, so in that case only page 0 exists.
            fragmentList.add(
                getPostcard("/messages/messagesBox").withInt("messageIndex", messageIndex)
                    .navigation() as Fragment
            )

        binding.run {
            // With swiping off, pages change only through the setCurrentItem calls made by the tab
            // code.
            viewPager2.isUserInputEnabled = false
            viewPager2.adapter = GenericFragmentStateAdapter(supportFragmentManager, lifecycle) {
                // The id lambda maps each fragment to a Long taken from its hashCode.
                it.hashCode().toLong()
            }.apply { submitList(fragmentList) }
            tabGroup.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.rb_announcement -> {
                        viewPager2.setCurrentItem(0, false)
                    }

                    R.id.rb_message -> {
                        viewPager2.setCurrentItem(1, false)
                    }
                }
            }
            when (fromKey) {
                1 -> {
                    tabGroup.check(R.id.rb_announcement)
                    viewPager2.setCurrentItem(0, false)
                }

                else -> {
                    tabGroup.check(R.id.rb_message)
                    viewPager2.setCurrentItem(1, false)
                }
            }

            // Keep the tab selection in sync with the current page
            viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    val id = if (position == 0) {
                        R.id.rb_announcement
                    } else {
                        R.id.rb_message
                    }
                    // Skips the check when the tab already matches, as after a tab tap that moved
                    // the page itself.
                    if (tabGroup.checkedRadioButtonId != id) {
                        tabGroup.check(id)
                    }
                }
            })
        }
    }


    /**
     * System back posts the same event as the on-screen back button before the default back
     * handling runs.
     */
    override fun handleBack() {
        RxBus.get().post(MarkReadOrDeleteMessagesEvent())
        super.handleBack()
    }
}
