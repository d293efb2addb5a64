/*
 * Hosts a two-page pager that holds an FB and an OB content fragment and keeps it in step with the
 * platform selection held by PlatformStateManager. Data moves both ways. The shared UI model from
 * MainViewModel fills the manager's platform list, and the manager's selected platform moves the
 * pager. Turning a page selects the matching native platform back in the manager. Page changes and
 * hide/show events resume polling on the visible page and pause it elsewhere, and tab clicks run
 * the parent's exit animation before navigating.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.components.factory.popup.PopupCategory
import com.norvonor.runtime.components.factory.popup.PopupManager
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvonor.sport.ui.components.common.GenericFragmentStateAdapter
import com.norvonor.sport.ui.pages.matches.PlatformStateManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentHomeSportBinding
import com.mt.jxf.ui.main.MainViewModel
import com.mt.jxf.ui.main.SportFragment
import com.mt.jxf.ui.sport.mapper.HomeMapper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

@AndroidEntryPoint
@Route(path = "/homeSport/homeSportFragmentFragment")
class HomeSportFragment : Hilt_HomeSportFragment<FragmentHomeSportBinding>(R.layout.fragment_home_sport) {

    /**
     * Mirrors the pager's selected page. It is written only by onPageSelected and read to pick
     * which fragment polls and whether an outside selection must move the pager.
     */
    private var currentPosition = 0

    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Both view models are scoped to the activity, so their state is shared with other fragments
     * of that activity.
     */
    private val vm: HomeSportViewModel by viewModels({ requireActivity() })

    private val homeSportViewModel: MainViewModel by viewModels({ requireActivity() })

    /**
     * Created once on first use. Pager position 0 and index 0 of every polling loop refer to this
     * instance, matching the "FB" code mapped to position 0.
     */
    internal val fbHomeContentFragment by lazy { HomeContentFragment.newInstance(PlatformIdentifier.FB) }

    internal val obHomeContentFragment by lazy { HomeContentFragment.newInstance(PlatformIdentifier.OB) }

    override fun initView() {
        super.initView()
        binding.viewModel = vm
        initViewPager()
    }

    override fun initListeners() {
        super.initListeners()
        binding.apply {
            // Only types 1 to 4 navigate; any other value is ignored.
            tabsSportType.onItemClick = { type, _, _ ->
                when (type) {
                    1 -> performExitAnimationAndNavigate {
                        homeSportViewModel.triggerGoToEntertainment(3, "\u4f53\u80b2")
                    }
                    2 -> performExitAnimationAndNavigate {
                        homeSportViewModel.triggerGoToEntertainment(3, "\u7535\u7ade")
                    }
                    3 -> performExitAnimationAndNavigate {
                        homeSportViewModel.triggerGoToEntertainment(0)
                    }
                    4 -> performExitAnimationAndNavigate {
                        homeSportViewModel.triggerGoToEntertainment(1)
                    }
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        launchWhenCreated {
            homeSportViewModel.sharedUiModelFlow.collectLatest { model ->
                if (model == null) return@collectLatest
                model.updateAppVersionUiModel?.let { PopupManager.showPopup(PopupCategory.VersionUpdate, it) }
                val platformUiModel = model.platformUiModel
                if (platformUiModel != null) {
                    // The manager's platform list is replaced each time the shared model carries
                    // platform data.
                    val list = HomeMapper.getGamePlatforms(1, platformUiModel)
                    PlatformStateManager.setPlatforms(PlatformStateManager.buildPlatforms(list))
                }
            }
        }
        PlatformStateManager.selectedPlatformData.observe(viewLifecycleOwner) { platform ->
            if (platform != null && platform.isNative) {
                // Codes other than "FB" and "OB" fall back to page 0, so for example a native
                // platform with another code shows the FB page.
                val targetIndex = when (platform.gameCode) {
                    "FB" -> 0
                    "OB" -> 1
                    else -> 0
                }
                val viewpagerPlatforms = binding.viewpagerPlatforms
                // The pager moves only when both its current item and the recorded page differ
                // from the target, so a selection matching the shown page leaves it alone.
                if (viewpagerPlatforms.currentItem != targetIndex && currentPosition != targetIndex) {
                    viewpagerPlatforms.setCurrentItem(targetIndex, false)
                }
            }
        }
    }

    private fun initViewPager() {
        binding.apply {
            val platformAdapter = GenericFragmentStateAdapter(childFragmentManager, lifecycle) { fragment ->
                fragment.hashCode().toLong()
            }
            viewpagerPlatforms.apply {
                adapter = platformAdapter
                // Swiping is off, so pages change only through setCurrentItem from the observer or
                // switchToPlatform.
                isUserInputEnabled = false
                // A limit of 2 keeps both pages created, so the off-screen fragment stays alive
                // and needs its polling paused.
                offscreenPageLimit = 2
                currentItem = 0
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPosition = position
                        val platforms = PlatformStateManager.getPlatformList()
                        val code = when (position) {
                            0 -> "FB"
                            1 -> "OB"
                            else -> "FB"
                        }
                        // The first native platform with this page's code is selected by its index
                        // in the manager's list. If none match, the selection is left unchanged.
                        val selected = platforms.firstOrNull { it.gameCode == code && it.isNative }
                        if (selected != null) {
                            val index = platforms.indexOf(selected)
                            if (index >= 0) {
                                PlatformStateManager.selectPlatform(index)
                            }
                        }
                        // Exactly one fragment resumes polling, the one at the newly selected
                        // position, and the other is paused.
                        listOf(fbHomeContentFragment, obHomeContentFragment).forEachIndexed { index, fragment ->
                            if (index == currentPosition) {
                                fragment.resumeAllPollingTasks()
                            } else {
                                fragment.pauseAllPollingTasks()
                            }
                        }
                    }
                }.also { pageChangeCallback = it })
            }
            // The list order FB then OB must match the code-to-position mapping used in
            // onPageSelected and the observer.
            platformAdapter.submitList(listOf(fbHomeContentFragment, obHomeContentFragment), false)
        }
    }

    private fun performExitAnimationAndNavigate(navigateAction: () -> Unit) {
        val sportFragment = parentFragment as? SportFragment
        // The delayed path needs a SportFragment parent and a live view. Otherwise switchTo(1)
        // runs and navigation happens at once.
        if (sportFragment != null && isAdded && view != null) {
            sportFragment.exitAnimation()
            // Navigate once the parent's exit animation has had time to run
            view?.postDelayed({ navigateAction() }, 300L)
            return
        }
        homeSportViewModel.switchTo(1)
        navigateAction()
    }

    /**
     * The callback is unregistered and the adapter detached before the view is destroyed, so the
     * pager drops its hold on them.
     */
    override fun onDestroyView() {
        try {
            pageChangeCallback?.let {
                binding.viewpagerPlatforms.unregisterOnPageChangeCallback(it)
            }
        } catch (e: Exception) {
        }
        pageChangeCallback = null
        try {
            binding.viewpagerPlatforms.adapter = null
        } catch (e: Exception) {
        }
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Timber.tag("FragmentState")
            .d("\u5f53\u524dfragment: ${HomeSportFragment::class.java.name}----onHiddenChanged: hidden=$hidden")
        // On show, the tab selection is reset and only the current page resumes. On hide, only the
        // current page is paused, since the other was already paused by the last page change.
        if (!hidden) {
            binding.tabsSportType.resetSelection()
            listOf(fbHomeContentFragment, obHomeContentFragment).forEachIndexed { index, fragment ->
                if (index == currentPosition) {
                    fragment.resumeAllPollingTasks()
                }
            }
        } else {
            listOf(fbHomeContentFragment, obHomeContentFragment).forEachIndexed { index, fragment ->
                if (index == currentPosition) {
                    fragment.pauseAllPollingTasks()
                }
            }
        }
    }

    /**
     * Jumps without animation. When the index differs from the shown page, onPageSelected then
     * updates currentPosition, the platform selection and polling.
     */
    fun switchToPlatform(platformIndex: Int) {
        binding.viewpagerPlatforms.setCurrentItem(platformIndex, false)
    }
}
