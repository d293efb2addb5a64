/*
 * Shows a two-column grid of game entries grouped by category, with a tab strip above it that
 * stays in step with the list. displayGameCategories rebuilds the tabs and hands the items to the
 * adapter. Span sizes, tab taps and scroll syncing read the fragment's gameHallItems, tabTitles
 * and positionMap fields. A tab tap smooth-scrolls to its group's header, and scrolling reselects
 * the tab of the nearest header above the top item. The flags mClickedScroll, isScrolling and
 * isSilentTabSelect stop these two paths from triggering each other, and game taps go through a
 * login check before the view models are asked for the game's URL.
 */
package com.mt.jxf.ui.entertainment.more

import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.google.android.material.tabs.TabLayout
import com.mt.jxf.R
import com.mt.jxf.databinding.FragmentMoreBinding
import com.mt.jxf.databinding.ItemAgliveTabBinding
import com.mt.jxf.databinding.ItemFishModuleGroupBinding
import com.mt.jxf.databinding.ItemGameHallCategoryBinding
import com.mt.jxf.databinding.ItemGamePlatformBinding
import com.mt.jxf.databinding.ItemImSportBinding
import com.mt.jxf.databinding.ItemSportModuleGroupBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.entertainment.common.TabLayoutHelper
import com.mt.jxf.ui.main.MainViewModel
import com.mt.jxf.ui.utils.WebNavigator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Hilt-injected fragment registered as an ARouter route; its layout binding is the
 * FragmentMoreBinding passed to the generated base class.
 */
@AndroidEntryPoint
@Route(path = "/more/moreFragmentFragment")
class MoreFragment : Hilt_MoreFragment<FragmentMoreBinding>(R.layout.fragment_more) {

    /**
     * Scoped to the host activity, so this instance is shared with anything else in the same
     * activity that asks for MainViewModel. Game open-URL and transfer requests go here.
     */
    internal val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })
    internal val vm by viewModels<MoreViewModel>()
    /**
     * Set on each game tap before the URL request and read when vm.gameOpenUrl emits. If two taps
     * happen before a response arrives, the later title is used.
     */
    private var gameTitle: String = ""
    /**
     * Read by the span lookup and by scroll-to-tab syncing by adapter position, so it must hold
     * the same items in the same order as the adapter's models.
     */
    internal var gameHallItems: List<GameHallItem> = emptyList()
    /**
     * Index i matches tab i. Tab taps outside this range are ignored, and tabs at or beyond its
     * size are not restyled by updateTabSelection.
     */
    internal var tabTitles: List<String> = emptyList()
    /**
     * Maps a header's groupIndex to that header's adapter position. Missing keys read as -1 in
     * handleTabClick.
     */
    internal var positionMap = SparseIntArray()
    /**
     * True while the list is dragging or settling. onScrolled only syncs tabs while it is set, so
     * layout-only scroll callbacks are ignored.
     */
    private var isScrolling = false
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    /**
     * Set only for the duration of a selectTab call in updateTabSelection, so the tab listener
     * restyles the tab but does not scroll the list.
     */
    private var isSilentTabSelect = false

    /**
     * True from a tab tap until the list goes idle. While set, scroll callbacks leave the tabs
     * alone, so the tapped tab stays selected as the list passes through other groups.
     */
    private var mClickedScroll = false // 是否点击定位，防止和滚动冲突
    /**
     * Created in setupRecyclerView and reused for every tab tap with a new targetPosition.
     * handleTabClick must not run before initView has built it.
     */
    private lateinit var smoothScroller: LinearSmoothScroller

    /**
     * Runs the base setup first, then builds the list, its scroll syncing and the reusable smooth
     * scroller.
     */
    override fun initView() {
        super.initView()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // SNAP_TO_START leaves the target header at the top edge, so after the scroll the first
        // completely visible item is the header itself.
        smoothScroller = object : LinearSmoothScroller(requireContext()) {
            // 滚动后目标项对齐到顶部
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // The lookup reads gameHallItems each time a span is queried, so it follows later changes
        // to that field without being rebuilt.
        updateSpanSizeLookup(gridLayoutManager)
        binding.recyclerGameCategories.layoutManager = gridLayoutManager
        binding.recyclerGameCategories.grid(2).setup {
            // 分类标题Header
            addType<GameHallItem.CategoryHeader>(R.layout.item_game_hall_category)

            // 单个游戏
            addType<GameHallItem.GamePlatform>(R.layout.item_game_platform)

            // 捕鱼拆分模块
            addType<GameHallItem.FishModuleGroup>(R.layout.item_fish_module_group)
            // 体育拆分模块
            addType<GameHallItem.SportModuleGroup>(R.layout.item_sport_module_group)
            //im体育
            addType<GameHallItem.ImSportPlatform>(R.layout.item_im_sport)

            // Picks the binding by model type. Each branch binds only when the holder's binding is
            // of the expected class, and does nothing otherwise.
            onBind {
                when (val item = getModel<GameHallItem>()) {
                    is GameHallItem.CategoryHeader -> {
                        val ibinding = getBindingOrNull<ItemGameHallCategoryBinding>()
                        if (ibinding != null) {
                            ibinding.categoryTitle.text = item.groupName
                        }
                    }
                    is GameHallItem.GamePlatform -> {
                        val ibinding = getBindingOrNull<ItemGamePlatformBinding>()
                        if (ibinding != null) {
                            bindPlatformItem(item, ibinding)
                        }
                    }

                    is GameHallItem.FishModuleGroup -> {
                        val ibinding = getBindingOrNull<ItemFishModuleGroupBinding>()
                        if (ibinding != null) {
                            // executePendingBindings runs the layout's expressions now, before the
                            // manual binding below, instead of on a later frame.
                            ibinding.item = item
                            ibinding.executePendingBindings()
                            bindFishModuleGroup(item, ibinding)
                        }
                    }

                    is GameHallItem.SportModuleGroup -> {
                        val ibinding = getBindingOrNull<ItemSportModuleGroupBinding>()
                        if (ibinding != null) {
                            // Same order as the fish group: layout expressions are applied first,
                            // then card text, images, visibility and listeners are set by hand.
                            ibinding.item = item
                            ibinding.executePendingBindings()
                            bindSportModuleGroup(item, ibinding)
                        }
                    }

                    is GameHallItem.ImSportPlatform -> {
                        val ibinding = getBindingOrNull<ItemImSportBinding>()
                        if (ibinding != null) {
                            bindImSportItem(item, ibinding)
                        }
                    }
                }
            }

            // Handles taps on single-game cards. Fish and sport module cards set their own
            // listeners in their bind methods.
            onClick(R.id.cl_game) {
                val platform: GameHallItem.GamePlatform = getModel()
                handlePlatformClick(platform)
            }

            // 点击imsport
            onClick(R.id.cl_im_sport) {
                // IM sport rows have their own clickable container and go through
                // handleImSportClick instead of handlePlatformClick.
                val imSport = getModel<GameHallItem.ImSportPlatform>()
                handleImSportClick(imSport)
            }

        }

        // 添加分组间距装饰器
        val groupSpacing = resources.getDimensionPixelSize(R.dimen.dp_10)
        // item之间的间距
        val itemSpacing = resources.getDimensionPixelSize(R.dimen.dp_10)
        // 卡片左右内边距
        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.dp_8)
        // Spacing uses the horizontal padding and the item spacing values read above.
        binding.recyclerGameCategories.addItemDecoration(
            GameHallItemDecoration(
                horizontalSpace = horizontalPadding,
                verticalSpace = itemSpacing
            )
        )

        // 添加滚动监听，实现滚动定位功能
        binding.recyclerGameCategories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Handles list state changes. A scroll ending at idle picks the tab from the list
            // edges or the visible header, unless the scroll came from a tab tap.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = recyclerView.layoutManager as? GridLayoutManager
                            ?: return
                        // The flag is read before it is reset. A scroll started by a tab tap then
                        // ends without recomputing the tab, because that tab was already selected
                        // when it was tapped.
                        val wasClicked = mClickedScroll
                        isScrolling = false
                        mClickedScroll = false
                        if (!wasClicked) {
                            // 检查是否滚动到顶部
                            if (!recyclerView.canScrollVertically(-1)) {
                                // 滚动到第一个position，定位到第一个分组
                                if (tabTitles.isNotEmpty()) {
                                    // At the top edge the first group is forced, whatever item is
                                    // found first.
                                    updateTabSelection(0, false)
                                }
                            } else {
                                // 检查是否滚动到底部
                                if (!recyclerView.canScrollVertically(1)) {
                                    // 滚动到底部，定位到最后一个分组
                                    if (tabTitles.isNotEmpty()) {
                                        // The last group's header may never reach the top when
                                        // that group is short. Reaching the bottom therefore
                                        // selects the last tab, where a position lookup would pick
                                        // an earlier group.
                                        updateTabSelection(tabTitles.size - 1, false)
                                    }
                                } else {
                                    // 滚动停止时更新Tab选中状态
                                    updateTabByScrollPosition(layoutManager)
                                }
                            }
                        }
                    }
                    // Marks user drags so onScrolled starts syncing tabs.
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isScrolling = true
                    }
                    // Flings and smooth scrolls also count. During a tab-tap scroll,
                    // mClickedScroll still blocks syncing.
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        isScrolling = true
                    }
                }
            }

            // Syncs tabs on every scroll frame, but only for user-driven movement over a non-empty
            // list.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (mClickedScroll || gameHallItems.isEmpty() || !isScrolling) return
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
                // 滚动时实时更新Tab选中状态
                updateTabByScrollPosition(layoutManager)
            }
        })
    }

    /**
     * 分类标题和模块占满一行，单个游戏占半行
     */
    private fun updateSpanSizeLookup(layoutManager: GridLayoutManager) {
        // Example: items [Header, P, P, P, Fish] lay out as Header (full row), P P, a lone P (half
        // row), then Fish on a new full row because it needs both spans. Positions outside
        // gameHallItems get one span.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position >= 0 && position < gameHallItems.size) {
                    when (gameHallItems[position]) {
                        is GameHallItem.CategoryHeader -> 2
                        is GameHallItem.GamePlatform -> 1
                        is GameHallItem.FishModuleGroup -> 2
                        is GameHallItem.SportModuleGroup -> 2
                        is GameHallItem.ImSportPlatform -> 2
                    }
                } else {
                    1
                }
            }
        }
    }

    /**
     * Only the tabs and the adapter models come from state here. Span sizes, tab syncing and tab
     * taps read the fragment's gameHallItems, tabTitles and positionMap fields.
     */
    internal fun displayGameCategories(state: GameHallUiState) {
        val layoutManager = binding.recyclerGameCategories.layoutManager as? GridLayoutManager
        if (layoutManager != null) {
            // The span lookup is reinstalled on whatever GridLayoutManager the list holds at this
            // moment.
            updateSpanSizeLookup(layoutManager)
        }
        // Tabs are rebuilt before the models are set. The first tab's silent selection is posted,
        // so it runs after this frame.
        initTabLayout(state.tabTitles)
        binding.recyclerGameCategories.models = state.gameHallItems
    }

    /**
     * The two collectors run side by side inside the same started-scope block.
     */
    override fun initObservers() {
        launchWhenStarted {
            launch { collectHomeInfo() }

            launch { collectGameHallState() }
        }

        // Bound to the view lifecycle. The URL opens with the title stored by the last game tap.
        vm.gameOpenUrl.observe(viewLifecycleOwner) { entity ->
            WebNavigator.openUrl(requireContext(), entity.openType, entity.gameLoginUrl,gameTitle, true)
        }
    }

    /**
     * 初始化Tab布局
     */
    private fun initTabLayout(tabTitleList: List<String>) {
        // All tabs are cleared before new ones are added, so repeated calls do not stack tabs.
        binding.tabGameHall.removeAllTabs()
        // The old listener is detached so rebuilt tabs do not carry two listeners that each call
        // handleTabClick.
        tabSelectedListener?.let { binding.tabGameHall.removeOnTabSelectedListener(it) }
        // Each tab gets a custom view whose selected and unselected icons are looked up from the
        // tab's name.
        tabTitleList.forEach { name ->
            val tab = binding.tabGameHall.newTab()
            val selectedIconResId = GameHallTabIconHelper.getTabIcon(name, true)
            val unselectedIconResId = GameHallTabIconHelper.getTabIcon(name, false)
            val tabConfig = TabLayoutHelper.TabConfig(
                isHomeTab = true,
                homeTabSelectedIconRes = selectedIconResId,
                homeTabUnselectedIconRes = unselectedIconResId,
            )
            TabLayoutHelper.createTabView(tab, tabConfig, this)
            // The first tab added to an empty TabLayout becomes selected right away. That happens
            // while no listener is attached, so no scroll follows.
            binding.tabGameHall.addTab(tab)
        }

        // 设置Tab的margin
        TabLayoutHelper.adjustTabMargins(binding.tabGameHall, this);

        // The listener captures this call's tabTitleList, not the tabTitles field. Positions
        // outside it are only skipped, not styled.
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                if (position in tabTitleList.indices) {
                    updateTabView(tab, tabTitleList[position], true)
                    // Selections made through updateTabSelection set isSilentTabSelect, so they
                    // restyle the tab without scrolling the list.
                    if (!isSilentTabSelect) handleTabClick(position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val position = tab.position
                if (position in tabTitleList.indices) {
                    updateTabView(tab, tabTitleList[position], false)
                }
            }

            // Tapping the already selected tab scrolls back to its header, for example after the
            // user has scrolled deeper into that group.
            override fun onTabReselected(tab: TabLayout.Tab) {
                if (!isSilentTabSelect) handleTabClick(tab.position)
            }
        }.also { binding.tabGameHall.addOnTabSelectedListener(it) }

        // 设置初始选中状态（通过位置，不依赖名称匹配）
        if (tabTitleList.isNotEmpty()) {
            // Posted so the selection runs after the new tabs are laid out. It is silent, so the
            // list does not move.
            binding.tabGameHall.post {
                // 默认选中第一个Tab（索引0）
                updateTabSelection(0, false)
            }
        }
    }

    /**
     * Fills name, online count and image. Glide shows the placeholder until the image loads or
     * when it fails.
     */
    private fun bindPlatformItem(item: GameHallItem.GamePlatform, ibinding: ItemGamePlatformBinding) {
        ibinding.gameName.text = item.gameName
        ibinding.onlineCountLabel.text = "在线: ${item.onlineCount}人"

        Glide.with(ibinding.root.context)
            .load(item.bgImgOne)
            .placeholder(R.mipmap.ic_lhj_place_holde_default)
            .into(ibinding.gameIcon)
    }

    private fun bindImSportItem(item: GameHallItem.ImSportPlatform, ibinding: ItemImSportBinding) {
        ibinding.tvImSportName.text = item.gameName
        ibinding.tvImSportCount.text = "在线: ${item.onlineCount}人"
        // The placeholder is also set as the view background, so it stays behind the loaded image.
        ibinding.ivImSportIcon.setBackgroundResource(R.mipmap.ic_lhj_place_holde_default)
        Glide.with(ibinding.root.context)
            .load(item.bgImgOne)
            .placeholder(R.mipmap.ic_lhj_place_holde_default)
            .into(ibinding.ivImSportIcon)
    }

    /**
     * Nothing happens unless the login check passes. On success the title is stored, then the URL
     * and auto-transfer status are requested by game code and transfer code.
     */
    private fun handleImSportClick(imSport: GameHallItem.ImSportPlatform) {
        if (LoginManager.isLoggedIn(false, true)) {
            gameTitle = imSport.gameName
            mainViewModel.getGameOtherPlatformOpenUrl(imSport.gameCode)
            mainViewModel.getAutoTransferStatus(imSport.transferCode)
        }
    }

    /**
     * Binds exactly four cards. With fewer than four platforms it returns before touching any
     * view, and platforms past the fourth are ignored.
     */
    private fun bindFishModuleGroup(
        item: GameHallItem.FishModuleGroup,
        ibinding: ItemFishModuleGroupBinding
    ) {
        // 只处理前4个平台
        if (item.platforms.size < 4) return

        // 平台名称 Views
        val platformNameViews = listOf(
            ibinding.tvNameFish1,
            ibinding.tvNameFish2,
            ibinding.tvNameFish3,
            ibinding.tvNameFish4
        )

        // 在线人数 Views
        val onlineCountViews = listOf(
            ibinding.tvCountFish1,
            ibinding.tvCountFish2,
            ibinding.tvCountFish3,
            ibinding.tvCountFish4
        )

        // 图标 Views
        val iconViews = listOf(
            ibinding.ivFish1,
            ibinding.ivFish2,
            ibinding.ivFish3,
            ibinding.ivFish4
        )

        // 卡片点击区域 Views
        val cardViews = listOf(
            ibinding.clFish1,
            ibinding.clFish2,
            ibinding.clFish3,
            ibinding.clFish4
        )

        // 使用循环绑定数据
        item.platforms.take(4).forEachIndexed { index, platform ->
            // 设置平台名称
            platformNameViews[index].text = platform.gameName

            // 设置在线人数
            onlineCountViews[index].text = "在线: ${platform.onlineCount}人"

            // 加载图标
            Glide.with(ibinding.root.context)
                .load(platform.bgImgOne)
                .placeholder(R.mipmap.ic_lhj_place_holde_default)
                .into(iconViews[index])

            // 设置点击监听
            cardViews[index].setOnClickListener {
                // Listeners are replaced on each bind, so a recycled row always opens the platform
                // it currently shows.
                handlePlatformClick(platform)
            }
        }
    }

    /**
     * Shows one to three cards and hides the rest. An empty list returns before any view changes.
     */
    private fun bindSportModuleGroup(
        item: GameHallItem.SportModuleGroup,
        ibinding: ItemSportModuleGroupBinding
    ) {

        // 最多处理3个平台，不足的不显示
        if (item.platforms.isEmpty()) return

        // 平台名称 Views
        val platformNameViews = listOf(
            ibinding.tvNameSport1,
            ibinding.tvNameSport2,
            ibinding.tvNameSport3
        )

        // 在线人数 Views
        val onlineCountViews = listOf(
            ibinding.tvCountSport1,
            ibinding.tvCountSport2,
            ibinding.tvCountSport3
        )

        // 图标 Views
        val iconViews = listOf(
            ibinding.ivSport1,
            ibinding.ivSport2,
            ibinding.ivSport3
        )

        // 卡片点击区域 Views
        val cardViews = listOf(
            ibinding.clSport1,
            ibinding.clSport2,
            ibinding.clSport3
        )

        // 使用循环绑定数据（最多3个平台）
        item.platforms.take(3).forEachIndexed { index, platform ->
            // 设置平台名称
            platformNameViews[index].text = platform.gameName

            // 设置在线人数
            onlineCountViews[index].text = "在线: ${platform.onlineCount}人"

            // 加载图标
            Glide.with(ibinding.root.context)
                .load(platform.bgImgOne)
                .placeholder(R.mipmap.ic_lhj_place_holde_default)
                .into(iconViews[index])

            // 设置点击监听
            cardViews[index].setOnClickListener {
                // Module cards share the login-gated open path used by single-game cards.
                handlePlatformClick(platform)
            }

            // 显示卡片
            cardViews[index].visibility = android.view.View.VISIBLE
        }

        // 隐藏未使用的卡片
        for (i in item.platforms.size until 3) {
            // Example: two platforms bind cards 0 and 1, and this loop hides card 2. With three or
            // more platforms the range is empty.
            cardViews[i].visibility = android.view.View.GONE
        }
    }

    /**
     * Shared by grid taps and fish/sport module cards. The title stored here is shown when the URL
     * arrives.
     */
    private fun handlePlatformClick(platform: GameHallItem.GamePlatform) {
        if (LoginManager.isLoggedIn(false, true)) {
            gameTitle = platform.gameName
            mainViewModel.getGameOtherPlatformOpenUrl(platform.gameCode)
            mainViewModel.getAutoTransferStatus(platform.transferCode)
        }
    }

    /**
     * 处理Tab点击，滚动到对应Section
     * @param position Tab位置（通过位置定位，不依赖名称匹配）
     */
    internal fun handleTabClick(position: Int) {
        // Returns when the view is gone, because binding and the list are needed below.
        if (view == null || !isAdded) return
        // 使用位置索引，确保定位准确
        if (position < 0 || position >= tabTitles.size) return

        // Both flags are set before the scroll starts, so onScrolled and the idle handler leave
        // the tabs alone while the list moves.
        mClickedScroll = true
        isScrolling = true
        // positionMap is keyed by groupIndex, while this lookup uses the tab position, so tab
        // order must match the headers' groupIndex values. Example: items [Header(0), P, P,
        // Header(1), P] give {0→0, 1→3}, so tab 1 scrolls to adapter index 3.
        val targetPosition = positionMap.get(position, -1)
        // With no valid target no scroll starts, so the idle handler would never clear the flags.
        // They are reset here instead.
        if (targetPosition in 0 until gameHallItems.size) {
            smoothScroller.targetPosition = targetPosition
            // Uses the shared snap-to-start scroller, so the group's header ends at the top.
            binding.recyclerGameCategories.layoutManager?.startSmoothScroll(smoothScroller)
        } else {
            mClickedScroll = false
            isScrolling = false
        }
    }

    /**
     * 根据滚动位置更新Tab选中状态
     */
    private fun updateTabByScrollPosition(layoutManager: GridLayoutManager) {
        // Both positions are -1 when nothing is shown, and the range check below then returns.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // 使用第一个完全可见的item，如果没有则使用第一个可见的
        val visibleItemPosition = if (firstCompletelyVisibleItemPosition >= 0) {
            firstCompletelyVisibleItemPosition
        } else {
            firstVisibleItemPosition
        }

        if (visibleItemPosition < 0 || visibleItemPosition >= gameHallItems.size) return

        // 查找当前可见位置对应的分组索引（通过位置，不依赖名称）
        val currentItem = gameHallItems[visibleItemPosition]
        if (currentItem is GameHallItem.CategoryHeader) {
            // 找到了CategoryHeader，直接使用其groupIndex（位置索引）
            val targetIndex = currentItem.groupIndex
            // groupIndex values outside the tab range are ignored, and the upward search is
            // tried instead.
            if (targetIndex in 0 until tabTitles.size) {
                updateTabSelection(targetIndex, false)
                return
            }
        }

        // 向上查找最近的 CategoryHeader
        for (i in visibleItemPosition downTo 0) {
            val item = gameHallItems[i]
            if (item is GameHallItem.CategoryHeader) {
                val targetIndex = item.groupIndex
                if (targetIndex in 0 until tabTitles.size) {
                    updateTabSelection(targetIndex, false)
                }
                return
            }
        }

        // 如果向上找不到，向下查找最近的 CategoryHeader
        for (i in visibleItemPosition until gameHallItems.size) {
            val item = gameHallItems[i]
            if (item is GameHallItem.CategoryHeader) {
                val targetIndex = item.groupIndex
                if (targetIndex in 0 until tabTitles.size) {
                    updateTabSelection(targetIndex, false)
                }
                return
            }
        }
    }

    /**
     * 更新Tab选中状态
     * @param targetGroupIndex 目标分组索引（位置索引，不是group_index值）
     * @param triggerListener 是否触发TabLayout的选中监听器
     */
    private fun updateTabSelection(targetGroupIndex: Int, triggerListener: Boolean) {
        // Needs a live view, because binding is read below.
        if (view == null || !isAdded) return

        // 通过位置索引获取Tab，不依赖名称匹配
        val targetTab = binding.tabGameHall.getTabAt(targetGroupIndex) ?: return

        // 目标Tab已选中且需要触发监听器时，不需要更新
        if (targetTab.isSelected && triggerListener) return

        // 遍历所有Tab更新样式
        val tabCount = binding.tabGameHall.tabCount
        // Every tab is restyled here, so the look is right even when selectTab is later skipped by
        // the early return or the listener does no styling.
        for (i in 0 until tabCount) {
            // Tabs beyond tabTitles are left as they are.
            if (i < tabTitles.size) {
                val tab = binding.tabGameHall.getTabAt(i) ?: continue
                val isSelected = (i == targetGroupIndex)
                updateTabView(tab, tabTitles[i], isSelected)
            }
        }

        // 按参数决定是否触发监听器
        isSilentTabSelect = !triggerListener
        // The finally block always clears the flag, so later user taps are never silenced.
        try {
            binding.tabGameHall.selectTab(targetTab, triggerListener)
        } finally {
            isSilentTabSelect = false
        }
    }

    /**
     * 更新Tab视图样式
     *  * @param tab Tab对象
     *  * @param groupName Tab名称
     *  * @param isSelected 是否选中
     *  */
    internal fun updateTabView(tab: TabLayout.Tab, groupName: String, isSelected: Boolean) {
        // Tabs without a custom view are skipped. The local binding shadows the fragment's binding
        // inside this method.
        val customView = tab.customView ?: return
        val binding = ItemAgliveTabBinding.bind(customView)

        // 直接使用 Drawable 资源 ID 设置背景
        val backgroundResId = if (isSelected) {
            // A selected tab gets the highlighted background and the selected icon. All other tabs
            // get the default pair.
            R.mipmap.home_sport_top_select
        } else {
            R.mipmap.home_sport_top_default
        }

        // 设置背景
        customView.setBackgroundResource(backgroundResId)

        // 设置图标
        val iconResId = GameHallTabIconHelper.getTabIcon(groupName, isSelected)
        binding.ivTabIcon.setImageResource(iconResId)
    }

    /**
     * Looks the name up in tabTitles and uses the first match. Unknown names, or a fragment
     * without a view, do nothing.
     */
    fun scrollToCategory(categoryName: String) {
        if (view == null || !isAdded) return
        val position = tabTitles.indexOf(categoryName).takeIf { it >= 0 } ?: return
        // Starts the smooth scroll. Scroll syncing is suppressed while it runs, so the tab is
        // highlighted silently right after.
        handleTabClick(position)
        updateTabSelection(position, false)
    }

    /**
     * Only acts when a categoryName argument was passed. Otherwise setup ends after the base call.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 检查是否有传递的 categoryName 参数
        val categoryName = arguments?.getString("categoryName") ?: return
        // Posted so the check runs after the view is attached and any data already present has
        // been applied.
        view.post {
            if (gameHallItems.isNotEmpty() && tabTitles.isNotEmpty()) {
                // The data is already there, so it jumps straight to the category.
                scrollToCategory(categoryName)
            } else {
                // Without data, waits inside launchWhenStarted through scrollToCategoryWhenLoaded
                // before scrolling.
                launchWhenStarted {
                    // 等待分组数据加载完成后再定位
                    scrollToCategoryWhenLoaded(categoryName)

                }
            }
        }
    }
}
