/*
 * Builds a tab strip of platform pages from home data shared through the activity-scoped
 * MainViewModel. initObservers collects the shared home info flow, narrows it to the entries of
 * one group inside one named tab, and passes that list to setupViewPager. setupViewPager creates
 * one ChessPlatformFragment per platform, submits them to the ViewPager2 adapter, binds the
 * TabLayout with a TabLayoutMediator and installs tab styling and selection handling through
 * TabLayoutHelper. The isViewPagerInitialized flag stops later emissions from rebuilding the
 * pager. onDestroyView undoes each binding step and clears the flag, so a recreated view builds
 * everything again.
 */
package com.mt.jxf.ui.entertainment.chess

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
import com.mt.jxf.databinding.FragmentChessBinding
import com.mt.jxf.ui.entertainment.common.TabLayoutHelper
import com.mt.jxf.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 棋牌Fragment
 * 使用 MainViewModel 共享首页接口数据，TabLayout 使用 TabLayoutMediator 绑定 ViewPager2
 */
@AndroidEntryPoint
@Route(path = "/chess/chessFragmentFragment")
class ChessFragment : Hilt_ChessFragment<FragmentChessBinding>(R.layout.fragment_chess) {

    /**
     * The activity is the owner, so this fragment reads the same MainViewModel instance and home
     * data as other fragments of that activity.
     */
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    // 标记ViewPager2是否已初始化
    private var isViewPagerInitialized = false

    // 保存TabLayoutMediator引用，用于解绑
    private var tabLayoutMediator: TabLayoutMediator? = null

    // 保存TabSelectedListener引用，用于移除
    private var tabSelectedListener: com.google.android.material.tabs.TabLayout.OnTabSelectedListener? = null

    override fun initView() {
        super.initView()
    }

    override fun initObservers() {
        // 遵循 Android 开发规范：使用 repeatOnLifecycle 收集数据
        viewLifecycleOwner.lifecycleScope.launch {
            // With CREATED, collection keeps running while the fragment is stopped and is
            // cancelled only when the view lifecycle is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                mainViewModel.sharedHomeInfoFlow.collect { homeInfo ->
                    // 获取 mainPageTabs 数组
                    val mainPageTabs = homeInfo?.mainPageTabs ?: return@collect
                    
                    // 找到 tabName 为 "游戏大厅" 的项
                    val gameHallTab =
                        mainPageTabs.firstOrNull { it.tabName == "\u6e38\u620f\u5927\u5385" }
                            ?: return@collect
                    
                    // 获取该项的 objectData 数组
                    val objectData = gameHallTab.objectData
                    // Each early return skips only the current emission; the collector stays
                    // active and waits for the next value.
                    if (objectData.isNullOrEmpty()) return@collect

                    // Only entries whose groupName equals this literal become pages; an empty
                    // match counts as no data.
                    val chessGames = objectData.filter { i -> i.groupName == "\u68cb\u724c" }
                        .takeIf { it.isNotEmpty() }
                        ?: return@collect

                    setupViewPager(chessGames)
                }
            }
        }
    }

    /**
     * 设置ViewPager2和TabLayout
     */
    private fun setupViewPager(gamePlatforms: List<HomeGamePlatformEntity>) {
        // Only the first emission that reaches here builds the pager; later emissions, even with a
        // different platform list, are ignored until onDestroyView clears the flag.
        if (isViewPagerInitialized) return
        // 为每个平台创建对应的Fragment
        val fragments = gamePlatforms.map { platform ->
            ChessPlatformFragment.Companion.newInstance(platCode = platform.gameCode ?: "")
        }
        // 设置ViewPager2的Adapter
        binding.vp.apply {
            // The id is the fragment instance's hashCode, so it stays the same only while these
            // same instances are kept; newly created fragments get new ids.
            adapter = GenericFragmentStateAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = lifecycle,
                fragmentIdGenerator = { fragment ->
                    // 为每个 fragment 生成唯一的稳定 ID
                    fragment.hashCode().toLong()
                }
            )
            // Swiping is off, so pages change only through tab selection.
            isUserInputEnabled = false  // 禁用左右滑动切换
            (adapter as GenericFragmentStateAdapter)
.submitList(fragments,false)
        }

        // 使用TabLayoutMediator将TabLayout和ViewPager2绑定
        tabLayoutMediator = TabLayoutMediator(binding.tabChess, binding.vp) { tab, position ->
            // 使用TabLayoutHelper创建带logo和文字的Tab布局
            TabLayoutHelper.createTabView(tab, TabLayoutHelper.TabConfig(gamePlatforms[position]), this)
        }
        
        // Attach TabLayoutMediator
        tabLayoutMediator?.attach()
        
        // 确保初始状态下所有tab的margin一致
        binding.tabChess.post {
            // Posted to the tab layout's message queue so it runs after attach has added the tabs.
            TabLayoutHelper.adjustTabMargins(binding.tabChess, this@ChessFragment)
        }

        // 创建TabSelectedListener，处理选中/未选中状态
        tabSelectedListener = TabLayoutHelper.createTabSelectedListener(gamePlatforms, this)
        tabSelectedListener?.let {
            binding.tabChess.addOnTabSelectedListener(it)
        }

        // 初始化第一个Tab为选中状态
        TabLayoutHelper.initFirstTabSelected(binding.tabChess, gamePlatforms, this)
       
        // Set last, after all bindings succeed, so the guard at the top blocks any rebuild from
        // later emissions.
        isViewPagerInitialized = true
    }

    /**
     * 销毁视图时释放 Tab 与 ViewPager2 相关资源
     */
    override fun onDestroyView() {
        // 解绑TabLayoutMediator
        tabLayoutMediator?.detach()
        // The mediator references both the TabLayout and the ViewPager2, so dropping it lets the
        // destroyed view's widgets be released.
        tabLayoutMediator = null
        
        // 移除TabSelectedListener，避免内存泄漏
        tabSelectedListener?.let {
            try {
                binding.tabChess.removeOnTabSelectedListener(it)
            } catch (e: Exception) {
                // 忽略异常
            }
        }
        tabSelectedListener = null
        
        // 清理ViewPager2的adapter
        try {
            // Exceptions here and in listener removal are swallowed, so teardown always reaches
            // the flag reset and super.
            binding.vp.adapter = null
        } catch (e: Exception) {
            // 忽略异常
        }
        
        // 清理引用
        isViewPagerInitialized = false
        // Called after the cleanup above, which still reads binding.
        super.onDestroyView()
    }
}
