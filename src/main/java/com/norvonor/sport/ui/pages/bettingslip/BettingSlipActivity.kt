/*
 * Hosts betting-slip lists in a ViewPager2 with one tab per platform. onCreate first reads the
 * platform identifier and settled flag from the launching intent, which set the tab titles and
 * starting page, then builds the pager and its listeners. With identifier "ALL" the pager gets one
 * page per title, where page 0 is "OB" and page 1 is "FB"; otherwise it gets a single page for the
 * parsed platform. currentPageSelected is shared between the start position, the page-change
 * callback and current(), which looks up the visible fragment.
 */
package com.norvonor.sport.ui.pages.bettingslip

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.extension.compat.immersiveDark
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ActivityBettingSlipBinding
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/matches_page/bettingSlip")
class BettingSlipActivity : Hilt_BettingSlipActivity<ActivityBettingSlipBinding>(R.layout.activity_betting_slip) {
    companion object {
        /**
         * Used both as the intent extra read in onCreate and as the argument key handed to each
         * BettingSlipFragment, where the flag is stored as the text "true" or "false".
         */
        const val NAVIGATION_SETTLED_PAGE: String = "navigation_settled_page"
        const val BETTING_SLIP_API = "betting_slip_api"
        const val CASH_OUT_DETAIL_API = "cash_out_detail_api"
        const val SUBMIT_CASH_OUT_API = "submit_cash_out_api"
        const val CASH_OUT_NEW_OFFER_API = "cash_out_new_offer_api"
        const val POLLING_CASH_OUT_STATUS_LIST_API = "polling_cash_out_status_list_api"
        const val POLLING_FETCH_CASH_OUT_UPDATES_API = "polling_fetch_cash_out_confirmation_api"
    }

    private lateinit var tabsArr: Array<String>
    /**
     * Holds "NONE" when the intent carries no identifier; only "ALL" yields more than one tab.
     */
    private lateinit var platformIdentifierFrom: String // default is NONE
    lateinit var platformIdentifierName: String
    /**
     * Stays 1 unless the settled flag is set, in which case onCreate resets it to 0 before the
     * pager is built.
     */
    var currentPageSelected: Int = 1
    private var isSettledPage = true

    private fun getTabView(position: Int): View {
        // Inflated without a parent because TabLayout attaches it as the tab's custom view.
        val view = LayoutInflater.from(this).inflate(R.layout.item_tab_layout, null, false)
        val textView = view.findViewById<TextView>(R.id.titleText)!!
        // TextView.setTextSize(float) interprets the value as sp.
        textView.textSize = 16f
        textView.text = tabsArr[position]
        return view
    }

    private fun initViewPager() {
        binding.viewPager.adapter =
            object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                // One page per title, so the count is 1 unless the identifier is "ALL".
                override fun getItemCount(): Int = tabsArr.size

                override fun createFragment(position: Int): Fragment {
                    return when {
                        // Checked before position so a single-tab pager passes the parsed
                        // platform's name rather than a fixed one.
                        tabsArr.size == 1 -> Fragment.instantiate(
                            this@BettingSlipActivity,
                            BettingSlipFragment::class.java.name,
                            Bundle().apply {
                                putString(
                                    "platform_identifier",
                                    DataManager.parsePlatformIdentifier(platformIdentifierFrom).name
                                )
                                putString(NAVIGATION_SETTLED_PAGE, isSettledPage.toString())
                            }
                        ) as BettingSlipFragment

                        // The literal identifiers here must stay in the same order as the titles
                        // in tabs_betting_slip_title.
                        position == 0 -> Fragment.instantiate(
                            this@BettingSlipActivity,
                            BettingSlipFragment::class.java.name,
                            Bundle().apply {
                                putString("platform_identifier", "OB")
                                putString(NAVIGATION_SETTLED_PAGE, isSettledPage.toString())
                            }
                        ) as BettingSlipFragment

                        position == 1 -> Fragment.instantiate(
                            this@BettingSlipActivity,
                            BettingSlipFragment::class.java.name,
                            Bundle().apply {
                                putString("platform_identifier", "FB")
                                putString(NAVIGATION_SETTLED_PAGE, isSettledPage.toString())
                            }
                        ) as BettingSlipFragment

                        else -> error("createFragment error!")
                    }
                }
            }
        // autoRefresh is true, so tabs are rebuilt if the adapter's data changes.
        TabLayoutMediator(binding.tabs, binding.viewPager, true) { tab, position ->
            tab.customView = getTabView(position)
            // Dropping the default background leaves the custom view as the only styling.
            tab.view.background = null
        }.attach()
        if (platformIdentifierFrom != "ALL")
            // With a single tab the indicator is hidden.
            binding.tabs.setSelectedTabIndicatorColor(Color.TRANSPARENT)
        binding.viewPager.disableOverScroll()
        // Keeps the neighbouring page alive, so with two tabs both fragments stay created.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.setCurrentItem(currentPageSelected)
    }

    /**
     * FragmentStateAdapter tags fragments "f" plus the item id, which defaults to the position;
     * returns null if that page has not been created yet.
     */
    fun current(): BaseFragment? =
        supportFragmentManager.findFragmentByTag("f$currentPageSelected") as BaseFragment?

    private fun initViews() {
        initViewPager()
    }

    private fun listeners() {
        binding.actionBack.debounceClick {
            finish()
        }
        binding.actionCustomerService.debounceClick {
            ARouter.getInstance().build("/customerService/customerService").navigation()
        }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (position != currentPageSelected) {
                        // Keeping this in step lets current() resolve the fragment the user is
                        // looking at.
                        currentPageSelected = position
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersiveDark(color = -1, alpha = 1.0f)
        binding.lifecycleOwner = this
        platformIdentifierFrom =
            intent.extras?.getString("platform_identifier")
                ?: "NONE"
        // A missing extras bundle counts as settled, while extras without the key count as not
        // settled.
        isSettledPage =
            intent?.extras?.getBoolean(NAVIGATION_SETTLED_PAGE, false) ?: true
        if (isSettledPage)
            currentPageSelected = 0
        // Example: identifier "ALL" gives the two-title array, while any other value gives one
        // title formatted from the platform's description.
        tabsArr = when {
            platformIdentifierFrom == "ALL" -> getStringArray(R.array.tabs_betting_slip_title)
            else -> arrayOf(
                getString(
                    R.string.text_betting_slip_title,
                    DataManager.parsePlatformIdentifier(platformIdentifierFrom).description
                )
            )

        }
        // Must run after tabsArr and the flags are set, because the adapter and tab views read
        // them.
        initViews()
        listeners()
    }
}
