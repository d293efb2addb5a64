/*
 * Builds a tab strip of live-game platform pages once the shared home data arrives. initObservers
 * collects the home flow from the activity-scoped MainViewModel. It keeps the platforms grouped
 * "真人" under the "游戏大厅" tab and passes a non-empty list to setupViewPager. setupViewPager makes
 * one LivePlatformFragment per platform, links ViewPager2 and TabLayout through a mediator and
 * TabLayoutHelper, and raises a flag so the build happens once per view. onDestroyView detaches
 * the mediator, listener and adapter and clears the flag, so a recreated view builds again.
 */
package com.mt.jxf.ui.entertainment.ag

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
import com.mt.jxf.databinding.FragmentAgliveBinding
import com.mt.jxf.ui.entertainment.common.TabLayoutHelper
import com.mt.jxf.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@Route(path = "/aglive/agliveFragmentFragment")
@AndroidEntryPoint
class AGLiveFragment : Hilt_AGLiveFragment<FragmentAgliveBinding>(R.layout.fragment_aglive) {

    /**
     * Set only at the end of a completed setupViewPager and cleared only in onDestroyView.
     */
    private var isViewPagerInitialized = false
    /**
     * Kept so onDestroyView can detach this mediator and remove this listener; both are null
     * before the first build and after teardown.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    // 使用 by viewModels() 共享同一个 Activity 作用域的 ViewModel
    val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    override fun initObservers() {
        // 监听共享的首页数据流
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stays active while the view exists, so the flow can emit many
            // times; setupViewPager ignores every emission after the first until the view is
            // destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.sharedHomeInfoFlow.collect { response ->
                    // 从首页响应的“游戏大厅”标签中提取分组为“真人”的游戏平台
                    val livePlatforms = response?.mainPageTabs
                        ?.firstOrNull { it.tabName == "游戏大厅" }
                        ?.objectData
                        ?.filter { it.groupName == "真人" }
                        ?.takeIf { it.isNotEmpty() }

                    // The list is null when the response, the tab or any matching platform is
                    // missing. Nothing is built then and the flag stays false, so a later emission
                    // with platforms can still build the tabs.
                    if (livePlatforms != null) {
                        setupViewPager(livePlatforms)
                    }
                }
            }
        }
    }

    fun setupViewPager(livePlatforms: List<HomeGamePlatformEntity>) {
        // 避免重复初始化
        if (isViewPagerInitialized) {
            return
        }

        // 创建 Fragment 列表
        val fragmentList = livePlatforms.map { platform ->
            LivePlatformFragment.newInstance(
                platCode = platform.gameCode.orEmpty(),
                transferCode = platform.transferCode.orEmpty(),
                gameName = platform.gameName.orEmpty()
            )
        }

        // 设置 ViewPager2 Adapter
        val adapter = GenericFragmentStateAdapter(childFragmentManager, lifecycle) { fragment ->
            fragment.hashCode().toLong()
        }
        // Adapter item ids come from each fragment instance's hashCode, so they identify instances
        // rather than platforms.
        binding.vp.adapter = adapter
        binding.vp.isUserInputEnabled = true
        adapter.submitList(fragmentList, false)

        // 设置 TabLayout 和 ViewPager2 联动
        tabLayoutMediator = TabLayoutMediator(binding.tabLive, binding.vp) { tab, position ->
            // 设置TabContent布局并绑定数据
            TabLayoutHelper.createTabView(tab, TabLayoutHelper.TabConfig(livePlatforms[position]), this@AGLiveFragment)
        }.also { it.attach() }

        // 在 TabLayout 完成布局后再交由工具类处理
        binding.tabLive.post {
            TabLayoutHelper.adjustTabMargins(
binding.tabLive, this@AGLiveFragment)
        }

        // 设置 Tab 选中监听
        tabSelectedListener = TabLayoutHelper.createTabSelectedListener(livePlatforms, this)
        tabSelectedListener?.let { binding.tabLive.addOnTabSelectedListener(it) }

        // 初始化第一个 Tab 的选中状态
        TabLayoutHelper.initFirstTabSelected(binding.tabLive, livePlatforms, this)
        // Set last, so an exception in any earlier step leaves the flag false and the next
        // emission tries again.
        isViewPagerInitialized = true
    }

    override fun onDestroyView() {
        // Detaching first stops the mediator from reacting to the adapter being cleared below.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // 移除 Tab 监听器
        try {
            // Exceptions here and in the adapter reset are ignored, so the flag reset and
            // super.onDestroyView always run.
            tabSelectedListener?.let { binding.tabLive.removeOnTabSelectedListener(it) }
        } catch (e: Exception) {
        }
        tabSelectedListener = null
        try {
            binding.vp.adapter = null
        } catch (e: Exception) {
        }
        // 重置标志位，以便下次进入页面可以重新初始化
        isViewPagerInitialized = false
        // Called after the cleanup that still reads binding.
        super.onDestroyView()
    }
}
