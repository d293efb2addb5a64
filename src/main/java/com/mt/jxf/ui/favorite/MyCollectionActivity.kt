/*
 * Shows the user's favourites as two pages, one per platform code "FB" and "OB", in a ViewPager2
 * inside a drawer layout that also holds a sidebar fragment. The pager page, the view model's ODDS
 * selection and the shared PlatformStateManager selection are kept in step from every direction:
 * platform changes move the pager, pager changes select the platform, and the title popup updates
 * both. The view model also feeds the header title, the balance text, the title popup and deposit
 * navigation, while the avatar comes from the login user flow. initView builds the pager, and the
 * observers react to later state changes.
 */
package com.mt.jxf.ui.favorite

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.sport.ui.ThemeManager
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.SidebarHost
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.bumptech.glide.Glide
import com.welvarix.commonlibrary.utils.ActivityUtils
import com.welvarix.commonlibrary.utils.StatusBarUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.mt.jxf.R
import com.mt.jxf.databinding.ActivityMyCollectionBinding
import com.mt.jxf.manager.BalanceState
import com.mt.jxf.manager.DepositTypeAndUrl
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.main.SidebarFragment
import com.mt.jxf.ui.main.SportTitleType
import com.mt.jxf.ui.utils.WebNavigator
import com.mt.jxf.ui.widget.CommonPopupWindow
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Description: 我的收藏
 * 1. 支持侧边栏
 */
@Route(path = "/mine/myFavorite")
@AndroidEntryPoint
class MyCollectionActivity :
    Hilt_MyCollectionActivity<ActivityMyCollectionBinding>(R.layout.activity_my_collection), SidebarHost {

    private val favoriteViewModel: MyFavoriteViewModel by viewModels()

    /**
     * Created lazily on first use, so the same instance is both handed to the adapter and
     * refreshed when its page is selected.
     */
    private val fbFavoriteFragment: FavoriteListFragment by lazy {
        FavoriteListFragment.newInstance(PlatformIdentifier.FB)
    }

    private val obFavoriteFragment: FavoriteListFragment by lazy {
        FavoriteListFragment.newInstance(PlatformIdentifier.OB)
    }
    /**
     * Part of the SidebarHost contract; the sidebar can call it to close the drawer that holds it.
     */
    override fun closeSidebar() {
        binding.drawerLayout.closeDrawer(binding.flSidebarContainer)
    }

    override fun initListeners() {
        super.initListeners()
        binding.flFinish.debounceClick {
            finish()
        }

        binding.headerView.debounceClick {
            binding.drawerLayout.openDrawer(binding.flSidebarContainer)
        }

        binding.sportSelectTitle.debounceClick {
            favoriteViewModel.showPopup(SportTitleType.ODDS, binding.sportSelectTitle)
        }
        // Taps do nothing when logged out; otherwise the view model checks the deposit type, and
        // the result arrives later through depositNavigationEvent.
        binding.withdrawDepositSwitch.debounceClick {
            if (LoginManager.isLoggedIn()) {
                favoriteViewModel.checkDepositTypeAndQueryUrl()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initObservers() {
        super.initObservers()
        // A platform code of "FB" maps to page 0 and "OB" to page 1; any other code, or a null
        // platform, leaves the pager and view model untouched.
        PlatformStateManager.selectedPlatformData.observe(this) { platform ->
            // Sync ViewPager page with platform selection from shared state.
            val targetPage = when (platform?.gameCode) {
                "FB" -> 0
                "OB" -> 1
                else -> return@observe
            }
            // Skipping the move when the pager is already on the target page avoids a redundant
            // page change when the update started from onPageSelected.
            if (binding.navItemsViewPager.currentItem != targetPage) {
                binding.navItemsViewPager.setCurrentItem(targetPage, false)
            }
            favoriteViewModel.selectItem(SportTitleType.ODDS, targetPage)
        }
        // Each map value is truncated to an item index; an index outside getItems(type) is
        // skipped, so the title keeps its old text.
        favoriteViewModel.selectedIndex.observe(this) { selectedIndexMap ->
            selectedIndexMap.forEach { (type, indexFloat) ->
                val targetIndex = indexFloat.toInt()
                val itemText = favoriteViewModel.getItems(type).getOrNull(targetIndex) ?: return@forEach
                when (type) {
                    SportTitleType.ODDS -> binding.tvSportTitle.text = itemText
                }
            }
        }

        favoriteViewModel.popupTrigger.observe(this) { triggerPair ->
            if (triggerPair == null) return@observe
            val (type, anchorView) = triggerPair

            val items = favoriteViewModel.getItems(type)
            // Captured before the popup opens so that onDismiss can put back the selection that
            // was active when it was shown.
            val currentIndex = favoriteViewModel.selectedIndex.value?.get(type) ?: 0

            CommonPopupWindow(
                context = this,
                anchorView = anchorView,
                items = items,
                selectedIndex = currentIndex,
                popupWidth = SmartUtil.dp2px(70f),
                onItemSelected = { newIndex, _ ->
                    favoriteViewModel.selectItem(type, newIndex)
                    // 同步到共享的平台状态
                    val platforms = PlatformStateManager.getPlatformList()
                    // Page 1 maps to OB and every other page to FB. Only a native-sport entry
                    // with that code moves the shared state; with no match only the view model
                    // changes.
                    val gameCode = if (newIndex == 1) "OB" else "FB"
                    val idx = platforms.indexOfFirst { it.gameCode == gameCode && it.isNative }
                    if (idx >= 0) {
                        // For example, picking index 1 looks for the first native entry whose code
                        // is "OB" and selects it; the platform observer then moves the pager to
                        // page 1.
                        PlatformStateManager.selectPlatform(idx)
                    }
                },
                onDismiss = { shouldRestore ->
                    // 恢复弹窗打开前的选中项
                    if (shouldRestore) {
                        // Undoes any selection made while the popup was open, resetting it to the
                        // index captured before showing it.
                        favoriteViewModel.selectItem(type, currentIndex)
                    }
                }
            ).show()
        }

        // observe user info flow
        lifecycleScope.launch {
            // Collected in lifecycleScope, so collection stops when the activity is destroyed; a
            // null user or missing picture leaves the current header image.
            LoginManager.userInfoFlow.collect { info ->
                info?.let { user ->
                    user.headPicture?.let { headPicture ->
                        Glide.with(this@MyCollectionActivity)
                            .load(headPicture)
                            .into(binding.headerView)
                    }
                }
            }
        }

        // observe balance
        favoriteViewModel.balanceState.observe(this) { state ->
            when (state) {
                is BalanceState.Success -> {
                    // Formatted with the default locale to two decimals, e.g. 12.5 shows as
                    // "12.50", or "12,50" where the locale uses a comma separator.
                    val balance = state.balance.totalMoney
                    binding.tvAccountBalance.text = String.format(
                        Locale.getDefault(),
                        "%.2f",
                        balance
                    )
                }

                is BalanceState.Loading -> {
                    // Keep current balance display
                }

                is BalanceState.Error -> {
                    // Error, logged-out and any other state all reset the text to "0.00"; only
                    // Loading keeps the previous value.
                    binding.tvAccountBalance.text = "0.00"
                }

                is BalanceState.NotLoggedIn -> {
                    binding.tvAccountBalance.text = "0.00"
                }

                else -> {
                    binding.tvAccountBalance.text = "0.00"
                }
            }
        }

        // observe deposit navigation event
        favoriteViewModel.depositNavigationEvent.observe(this) { event ->
            event.consume()?.let { depositData ->
                if (depositData.isNativeApp) {
                    // Only a non-null result from consume() acts. Native deposit opens the
                    // recharge screen with type 0; otherwise a non-empty URL is opened with its
                    // open type, and an empty one does nothing.
                    getPostcard("/mine/rechargeWithdrawMain")
                        .withInt("type", 0)
                        .navigation()
                } else if (!depositData.openUrl.isNullOrEmpty()) {
                    WebNavigator.openUrl(
                        this,
                        depositData.openType,
                        depositData.openUrl
                    )
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val statusColor = getColor(R.color.jxf_colorPrimary)
        StatusBarUtils.setColorForDrawerLayout(this, binding.drawerLayout, statusColor)
        ThemeManager.updateStatusBar(this)

        binding.lifecycleOwner = this
        binding.viewModel = favoriteViewModel

        // After recreation the fragment manager restores the sidebar, so it is only added when the
        // container is still empty, avoiding a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fl_sidebar_container) == null) {
            ActivityUtils.addFragment(
                supportFragmentManager,
                SidebarFragment.newInstance("MyCollectionActivity"),
                R.id.fl_sidebar_container
            )
        }

        setupViewPager()
    }

    override fun onMyCollectionClick() {
        closeSidebar()
    }

    private fun setupViewPager() {
        // Each fragment's item id is taken from its hashCode.
        val adapter = GenericFragmentStateAdapter(
            supportFragmentManager,
            lifecycle
        ) { fragment -> fragment.hashCode().toLong() }

        binding.navItemsViewPager.apply {
            this.adapter = adapter
            // Swiping is off, so pages change only through code: the platform observer, the popup
            // path and the initial index.
            isUserInputEnabled = false
            isNestedScrollingEnabled = true
            // A limit of 2 keeps both pages alive, so switching platforms does not rebuild either
            // fragment.
            offscreenPageLimit = 2
        }

        // Determine initial page from shared platform state
        val initialIndex = when (PlatformStateManager.getCurrentPlatform()?.gameCode) {
            "FB" -> 0
            "OB" -> 1
            else -> favoriteViewModel.selectedIndex.value?.get(SportTitleType.ODDS) ?: 0
        }
        // The initial page comes from the current shared platform first, and only falls back to
        // the view model's ODDS index, then 0, when the code is neither "FB" nor "OB".
        binding.navItemsViewPager.currentItem = initialIndex
        favoriteViewModel.selectItem(SportTitleType.ODDS, initialIndex)

        binding.navItemsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Sync ViewPager page changes back into the shared platform state
                val gameCode = if (position == 1) "OB" else "FB"
                val platforms = PlatformStateManager.getPlatformList()
                val match = platforms.firstOrNull { it.gameCode == gameCode && it.isNative }
                if (match != null) {
                    val idx = platforms.indexOf(match)
                    if (idx >= 0) PlatformStateManager.selectPlatform(idx)
                }
                favoriteViewModel.selectItem(SportTitleType.ODDS, position)
                val currentFragment = if (position == 1) obFavoriteFragment else fbFavoriteFragment
                // Posted to the fragment's view so it runs on a later message-queue pass; a page
                // whose view is not yet created is skipped, and the check inside skips fragments
                // that are no longer added or visible by then.
                currentFragment.view?.post {
                    if (!currentFragment.isAdded || currentFragment.isDetached || !currentFragment.isVisible) return@post
                    currentFragment.refreshComboFloatViewState()
                }
            }
        })

        // The page order here must match the index mapping above: position 0 is "FB" and position
        // 1 is "OB".
        adapter.submitList(
            listOf(
                fbFavoriteFragment,
                obFavoriteFragment,
            ),
            false
        )
    }

}
