/*
 * Builds a tabbed, non-swipeable pager from the activity-shared home data: one home page first,
 * then one page per game platform. initObservers collects the view model's shared flow, picks the
 * entries of a fixed tab and group, and passes a non-empty list to setupViewPager. setupViewPager
 * builds the pages, the tab views and the selection listener only once per view. onDestroyView
 * undoes that wiring and resets the flag, so a recreated view builds it again. jumpToPlatform
 * selects an existing tab by its text.
 */
package com.mt.jxf.ui.entertainment.lhj

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mt.jxf.R
import com.mt.jxf.data.model.accountcenter.home.entity.HomeGamePlatformEntity
import com.mt.jxf.databinding.FragmentSoltMachineBinding
import com.mt.jxf.ui.entertainment.common.TabLayoutHelper
import com.mt.jxf.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
@Route(path = "/slotMachine/slotMachineFragmentFragment")
class SlotMachineFragment : Hilt_SlotMachineFragment<FragmentSoltMachineBinding>(R.layout.fragment_solt_machine) {
    /**
     * Scoped to the activity, so this fragment reads the same MainViewModel instance as the
     * activity and its other fragments.
     */
    private val mainViewModel: MainViewModel by viewModels({ requireActivity() })
    private var isViewPagerInitialized = false
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private fun setupViewPager(gamePlatforms: List<HomeGamePlatformEntity>) {
        // The flow can emit many times, but only the first usable list builds pages until the view
        // is destroyed.
        if (isViewPagerInitialized) return
        val fragments: MutableList<Fragment> = mutableListOf()
        // A null code or name becomes an empty string, and both lists keep the same order and size
        // as gamePlatforms.
        val gameCodeList = ArrayList(gamePlatforms.map { it.gameCode ?: "" })
        val gameNameList = ArrayList(gamePlatforms.map { it.gameName ?: "" })
        val homeFragment = SlotMachineHomeFragment.newInstance(gameCodeList, gameNameList)
        fragments.add(homeFragment)
        fragments.addAll(
            gamePlatforms.map { p ->
                SlotMachinePlatformFragment.newInstance(p.gameCode ?: "")
            }
        )
        // Each page's item id is its fragment's hashCode.
        val adapter = GenericFragmentStateAdapter(childFragmentManager, lifecycle) { fragment -> fragment.hashCode().toLong() }
        binding.vp.adapter = adapter
        // Keeps every page alive: 3 platforms give 4 fragments and a limit of 3. The list always
        // has at least 2 fragments here, so the limit is never below 1.
        binding.vp.offscreenPageLimit = fragments.size - 1
        // Swiping is off, so pages change only through the tabs.
        binding.vp.isUserInputEnabled = false
        adapter.submitList(fragments, enableAnimations = false)

        // First tab is the home page, the rest map to the platforms
        val mediator = TabLayoutMediator(binding.tabSlot, binding.vp) { tab, position ->
            val config = if (position == 0) {
                TabLayoutHelper.TabConfig(isHomeTab = true, homeTabSelectedIconRes = R.drawable.lhj_tab_selector, homeTabUnselectedIconRes = R.drawable.lhj_tab_default)
            } else {
                // Tab positions are shifted by the home tab, so position 3 shows gamePlatforms[2].
                TabLayoutHelper.TabConfig(platform = gamePlatforms[position - 1])
            }
            TabLayoutHelper.createTabView(tab, config, this)
        }
        tabLayoutMediator = mediator
        mediator.attach()
        // Posting defers the margin adjustment until the tab layout has been laid out.
        binding.tabSlot.post { TabLayoutHelper.adjustTabMargins(binding.tabSlot, this) }
        tabSelectedListener = TabLayoutHelper.createTabSelectedListener(gamePlatforms, this, hasHomeTab = true, homeTabSelectedIconRes = R.drawable.lhj_tab_selector, homeTabUnselectedIconRes = R.drawable.lhj_tab_default)
        tabSelectedListener?.let { binding.tabSlot.addOnTabSelectedListener(it) }
        TabLayoutHelper.initFirstTabSelected(binding.tabSlot, gamePlatforms, this, hasHomeTab = true, homeTabSelectedIconRes = R.drawable.lhj_tab_selector, homeTabUnselectedIconRes = R.drawable.lhj_tab_default)
        // Set only after all wiring is done.
        isViewPagerInitialized = true
    }

    override fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects while the view lifecycle is at least CREATED and cancels when the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.sharedHomeInfoFlow.collect { homeInfo ->
                    val platforms = homeInfo
                        ?.mainPageTabs
                        ?.firstOrNull { it.tabName == "\u6e38\u620f\u5927\u5385" }
                        ?.objectData
                        ?.filter { it.groupName == "\u8001\u864e\u673a" }
                        ?.takeIf { it.isNotEmpty() }
                    // Null home info, a missing tab or an empty filtered list leaves the pager
                    // untouched.
                    platforms?.let { setupViewPager(it) }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
    }

    fun jumpToPlatform(platformName: String) {
        for (i in 0 until binding.tabSlot.tabCount) {
            val tab = binding.tabSlot.getTabAt(i)
            val text = tab?.text?.toString()
            // A tab matches when the given name contains its text, so "Alpha Slots" selects a tab
            // titled "Alpha". Tabs without text are skipped, and the first match wins.
            if (tab != null && text != null && platformName.contains(text)) {
                tab.select()
                return
            }
        }
    }

    /**
     * The mediator is detached before the adapter is cleared, and the flag is reset so the next
     * view rebuilds its pages.
     */
    override fun onDestroyView() {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        try { tabSelectedListener?.let { binding.tabSlot.removeOnTabSelectedListener(it) } } catch (_: Exception) {}
        tabSelectedListener = null
        try { binding.vp.adapter = null } catch (_: Exception) {}
        isViewPagerInitialized = false
        super.onDestroyView()
    }
}
