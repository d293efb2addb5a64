/*
 * Shows a bet record screen as a two-page pager, with UnSettledFragment on page 0 and
 * SettledFragment on page 1, and drives it through a platform-specific BettingSlipUiHelper chosen
 * from the "platform_identifier" argument. onViewCreated builds the helper, creates both child
 * fragments, binds the helper and sets up the pager, margin, listeners and observer in that order,
 * because the adapter, listeners and event handling all read the child fragments and the helper.
 * Events from the view model's uiForDisplay are each consumed once and routed: errors go to the
 * visible child, list data goes to the settled or unsettled child, and cash-out offers go to the
 * helper.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.runtime.components.bindables.BindingFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getStringArray
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentBettingSlipBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.base.ReLoginDialogManager
import com.norvonor.sport.ui.pages.detail.disableOverScroll
import com.google.android.material.tabs.TabLayoutMediator
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.logDebug
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BettingSlipFragment : Hilt_BettingSlipFragment<FragmentBettingSlipBinding>(R.layout.fragment_betting_slip) {

  /**
   * Its size sets the page count, but createFragment throws for any position above 1.
   */
  private val tabsArr = getStringArray(R.array.tabs_betting_slip)
  /**
   * Mirrors the pager's current page; current() turns it into the tag "f<position>" that
   * FragmentStateAdapter gives a page fragment when item ids default to positions.
   */
  var currentPageSelected = 0
  internal val handler: WeakHandler by lazy { WeakHandler() }

  companion object {
    const val PLATFORM_IDENTIFIER = "platform_identifier"
    const val PLATFORM_IDENTIFIER_FB = "FB"
    const val PLATFORM_IDENTIFIER_OB = "OB"
    const val PLATFORM_IDENTIFIER_BTI = "BTI"
    const val PLATFORM_IDENTIFIER_ALL = "ALL"
    const val NEED_BOTTOM_MARGIN = "need_bottom_margin"
  }

  internal lateinit var settledFragment: SettledFragment
  internal lateinit var unSettledFragment: UnSettledFragment
  internal lateinit var uiHelper: BettingSlipUiHelper
  /**
   * Size of cashOutAcceptedPurchaseIds at the last settled refresh; with 3 stored and 5 ids now,
   * landing on page 0 calls requestDateRange(0) and stores 5, and landing there again with 5 ids
   * does nothing.
   */
  internal var settleFragmentRefreshPage = 0

  /**
   * 滚球+页面TAB导航功能
   */
  var onRollingBallTabNavigator: OnRollingBallTabNavigator? = null

  val model: BettingSlipViewModel by viewModels()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    super.onCreateView(inflater, container, savedInstanceState)
    // Set after super.onCreateView has inflated the binding, so layout binding expressions can
    // read the model.
    binding.viewModel = model
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // uiHelper is only assigned in onViewCreated, so it is released and cleared here with the view
    // it was bound to.
    uiHelper.onRelease()
    uiHelper.clear()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val platformIdentifier = arguments?.getString(PLATFORM_IDENTIFIER)
    model.platformIdentifierName.set(platformIdentifier)
    // FB, OB and BTI map directly to PlatformIdentifier values; any other string, including null
    // or "ALL", is passed to DataManager.parsePlatformIdentifier, and a factory result of another
    // type makes the cast throw ClassCastException.
    uiHelper = when (platformIdentifier) {
      PLATFORM_IDENTIFIER_FB -> {
        UiHelperFactory.createHelper(PlatformIdentifier.FB, this) as BettingSlipUiHelper
      }

      PLATFORM_IDENTIFIER_OB -> {
        UiHelperFactory.createHelper(PlatformIdentifier.OB, this) as BettingSlipUiHelper
      }

      PLATFORM_IDENTIFIER_BTI -> {
        UiHelperFactory.createHelper(PlatformIdentifier.BTI, this) as BettingSlipUiHelper
      }

      else -> {
        UiHelperFactory.createHelper(
          DataManager.parsePlatformIdentifier(platformIdentifier),
          this
        ) as BettingSlipUiHelper
      }
    }

    // A missing argument defaults to "true"; any other value sets isSettledPage to false, which
    // makes initViewPager open page 1.
    model.isSettledPage = arguments?.getString("navigation_settled_page", "true") == "true"

    // Both children are created fresh with empty bundles and kept by reference, so the adapter
    // returns these exact instances and events can reach them without a lookup.
    settledFragment = instantiate(
      context!!,
      SettledFragment::class.java.name,
      Bundle()
    ) as SettledFragment
    unSettledFragment = instantiate(
      context!!,
      UnSettledFragment::class.java.name,
      Bundle()
    ) as UnSettledFragment
    uiHelper.bind(this)

    initViewPager()

    // Runs any pending child fragment transactions synchronously before the rest of the setup.
    childFragmentManager.executePendingTransactions()
    //设置ViewPager的底部边距
    setupViewPagerBottomMargin()

    listeners()

    observers()
  }

  private fun getTabView(position: Int): View {
    // Inflated with no parent, so the tab layout applies its own layout params to the custom view.
    val tabView = LayoutInflater.from(activity)
      .inflate(R.layout.item_tab_betting_slip, null, false)
    val tabTitle = tabView.findViewById<TextView>(R.id.titleText)!!
    val platformIdentifierName = model.platformIdentifierName.get()
    if (platformIdentifierName == "FB") {
      tabTitle.setTextColor(
        ContextCompat.getColorStateList(
          requireContext(),
          R.color.color_withdraw_recharge_tab_selector
        )
      )
    } else {
      tabTitle.setTextColor(
        ContextCompat.getColorStateList(
          requireContext(),
          R.color.color_withdraw_recharge_tab_selector
        )
      )
    }
    tabTitle.text = tabsArr[position]
    return tabView
  }

  private fun initViewPager() {
    // Uses the child fragment manager and this fragment's lifecycle, so the pages live and die
    // with this fragment.
    binding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {

      override fun createFragment(position: Int): Fragment {
        return when (position) {
          0 -> unSettledFragment
          1 -> settledFragment
          else -> error("createFragment error!")
        }
      }

      override fun getItemCount() = tabsArr.size
    }

    // autoRefresh is true, so tabs are rebuilt from getTabView whenever the adapter's data
    // changes.
    TabLayoutMediator(binding.tabs, binding.viewPager, true) { tab, position ->
      tab.customView = getTabView(position)
      tab.view.background = null //移除系统默认的TAB选中背景效果
    }.attach()

    binding.viewPager.disableOverScroll()
    // With only two pages, a limit of 1 keeps both children created while either one is shown.
    binding.viewPager.offscreenPageLimit = 1

    //设置当前选中的TAB
    binding.viewPager.currentItem = if (!model.isSettledPage) 1 else 0
    // Kept equal to currentItem so the page change callback compares against the page actually
    // shown.
    currentPageSelected = if (!model.isSettledPage) 1 else 0

  }

  private fun listeners() {
    binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Page 0 uses tab_select_right and page 1 uses tab_select_left; other positions leave the
        // background as it is.
        when (position) {
          0 -> binding.tabs.setBackgroundResource(R.drawable.tab_select_right)
          1 -> binding.tabs.setBackgroundResource(R.drawable.tab_select_left)
        }
        if (position != currentPageSelected) {
          currentPageSelected = position
          if (currentPageSelected == 0 && model.cashOutAcceptedPurchaseIds.size != settleFragmentRefreshPage) {
            settleFragmentRefreshPage = model.cashOutAcceptedPurchaseIds.size
            settledFragment.requestDateRange(0)
          }
        }
      }
    })

    binding.fabBackToTop.setOnClickListener {
      // Scrolls whichever child is visible; if no child is found for the current tag, the click
      // does nothing.
      val fragment = current()
      if (fragment is SettledFragment) {
        fragment.scrollToTop()
      } else if (fragment is UnSettledFragment) {
        fragment.scrollToTop()
      }
    }
  }

  /**
   * Returns null until the adapter has added the fragment for the current page.
   */
  fun current() = childFragmentManager.findFragmentByTag("f$currentPageSelected") as BaseFragment?

  private fun observers() {
    // Bound to the view lifecycle, so events stop reaching this view after onDestroyView.
    model.uiForDisplay.observe(viewLifecycleOwner) {
      handleEvent(this@BettingSlipFragment, it)
    }
  }

  private fun handleEvent(fragment: BettingSlipFragment, event: BettingSlipEvent?) {
    event ?: return

    // The consumed flag keeps an error from being handled twice when LiveData delivers its last
    // value again to a new observer.
    event.showError?.takeIf { !it.consumed }?.consume()?.run {
      fragment.hideLoadingDialog()
      val errorMessage = fragment.uiHelper.getErrorMessage(this)
      val currentFragment = fragment.current()
      // Errors reach only the visible child, and only while it is added and not being removed; an
      // error whose code equals the string checked below opens the re-login dialog, which routes
      // to the login page, and any other code sets the child's state to 2 and shows the message.
      if (currentFragment is SettledFragment) {
        val currentCurrentFragment = fragment.current() as? SettledFragment
        if (currentCurrentFragment != null && currentCurrentFragment.isAdded && !currentCurrentFragment.isRemoving) {
          if (code == "40001") {
            ReLoginDialogManager.showReLoginDialog {
              ARouter.getInstance().build("/loginRegister/loginRegister").navigation()
            }
          } else {
            currentCurrentFragment.updateLoadState(2)
            currentCurrentFragment.showError(errorMessage, this.code)
          }
        }
      }else if(currentFragment is UnSettledFragment) {
        val unSettledFragment = fragment.current() as? UnSettledFragment
        if (unSettledFragment != null && unSettledFragment.isAdded && !unSettledFragment.isRemoving) {
          logDebug("code:" + this.code)
          if (this.code == "40001") {
            ReLoginDialogManager.showReLoginDialog {
              ARouter.getInstance().build("/loginRegister/loginRegister").navigation()
            }
          } else {
            unSettledFragment.updatePageState(2)
            unSettledFragment.showError(errorMessage, this.code)
          }
        }
      }
    }

    event.showSuccess?.takeIf { !it.consumed }?.consume()?.run {
      // isSettled picks the target child; data is dropped if that child is not added or has no
      // view yet.
      component1()?.run {
        if (isSettled) {
          if (settledFragment.isAdded && settledFragment.view != null) {
            settledFragment.showSettledData(items, hasNext)
          }
        } else {
          if (unSettledFragment.isAdded && unSettledFragment.view != null) {
            unSettledFragment.onOrderListLoaded(items, hasNext)
          }
        }
      }

      // The "cash_out_detail" loading dialog is always hidden, but the offer is passed to the
      // helper only for FB, OB or BTI; any other name, including null, does nothing more.
      component2()?.also {

        fragment.hideLoadingDialog("cash_out_detail")

        when (fragment.model.platformIdentifierName.get()) {
          "OB" -> {
            fragment.uiHelper.showCashOutNewOffer(it)
          }

          "BTI" -> {
            fragment.uiHelper.showCashOutNewOffer(it)
          }

          "FB" -> {
            fragment.uiHelper.showCashOutNewOffer(it)
          }
        }

      }
    }
  }

  private fun setupViewPagerBottomMargin() {
    val needBottomMargin = arguments?.getBoolean(NEED_BOTTOM_MARGIN, false) ?: false

    // Deferred with post so the change runs after the pager has been laid out; 44dp is used only
    // when need_bottom_margin is true, and layout params that are not margin params are left
    // unchanged.
    binding.viewPager.post {
      val layoutParams = binding.viewPager.layoutParams
      if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.bottomMargin = if (needBottomMargin) 44.dp else 0
        binding.viewPager.layoutParams = layoutParams
      }
    }
  }

  fun hideBackToTopButton() {
    // INVISIBLE hides the button but keeps its layout space.
    binding.fabBackToTop.visibility = View.INVISIBLE
  }

  fun showBackToTopButton() {
    // Only FB and OB can show the button; for any other platform its visibility is left unchanged.
    if (model.platformIdentifierName.get() == "FB" || model.platformIdentifierName.get() == "OB") {
      binding.fabBackToTop.visibility = View.VISIBLE
    }
  }

  /**
   * 滚球+投注记录页面的 TabNavigator 接口
   */
  interface OnRollingBallTabNavigator {
    /**
     * Receives the name of the platform picked in the in-play bet record tabs.
     */
    fun onPlatformSelected(platformName: String)
  }
}
