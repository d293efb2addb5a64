package com.mt.jxf.ui.entertainment.ag

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.sport.ui.utils.ToastUtils.showCustomToast
import com.bumptech.glide.Glide
import com.skydoves.bundler.fragmentBundler
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.App
import com.mt.jxf.R
import com.norvonor.sport.data.SkeletonItem
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.data.model.entertainment.entity.GameOtherLoginResponse
import com.mt.jxf.databinding.FragmentLivePlatformBinding
import com.mt.jxf.databinding.ItemGameLiveBinding
import com.mt.jxf.databinding.ItemLivePlatformBinding
import com.mt.jxf.databinding.ItemLiveSkeletonBinding
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.main.MainViewModel
import com.mt.jxf.ui.utils.WebNavigator
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Fragment that lists one platform's live games in up to two titled sections, shows skeleton rows
 * while loading, and opens a game's URL when a logged-in user taps it.
 */
@AndroidEntryPoint
class LivePlatformFragment : Hilt_LivePlatformFragment<FragmentLivePlatformBinding>(R.layout.fragment_live_platform) {

    /**
     * Assigned only in initAdapter, so initAdapter must run before showSkeleton or the list
     * observer sets models on it.
     */
    private lateinit var adapter: BindingAdapter
    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity
     * that asks for MainViewModel.
     */
    private val mainViewModel by viewModels<MainViewModel>(ownerProducer = { requireActivity() })
    private val vm by viewModels<LivePlatformViewModel>()

    /**
     * The safe cast yields null when the key is missing or holds a non-String value. The NONE mode
     * assumes each of these properties is only read on the main thread.
     */
    private val platCode: String? by lazy(LazyThreadSafetyMode.NONE) {
        fragmentBundler().intent.getCharSequenceExtra("platCode") as? String
    }
    private val transferCode: String? by lazy(LazyThreadSafetyMode.NONE) {
        fragmentBundler().intent.getCharSequenceExtra("transferCode") as? String
    }
    private val gameName: String? by lazy(LazyThreadSafetyMode.NONE) {
        fragmentBundler().intent.getCharSequenceExtra("gameName") as? String
    }
    /**
     * Holds the tapped game's name until the open-URL response arrives.
     */
    private var gameTitle: String = ""
    /**
     * LiveData hands its latest value to a new observer, so this flag lets only a response that
     * follows a tap open a page.
     */
    private var openUrlPending = false

    private fun initAdapter() {
        // Outer vertical list with 8dp spacing, holding skeleton rows or platform sections.
        adapter = binding.rv.dividerSpace(SmartUtil.dp2px(8f)).linear().setup {
            // 骨架屏
            addType<SkeletonItem>(R.layout.item_live_skeleton)
            // 平台（分类标题 + 游戏网格）
            addType<Pair<String, List<GameBean>>>(R.layout.item_live_platform)

            onBind {
                when (itemViewType) {
                    R.layout.item_live_skeleton -> {
                        // The nullable lookup skips the shimmer call when the holder's binding is
                        // not the skeleton type.
                        val sb = getBindingOrNull<ItemLiveSkeletonBinding>()
                        sb?.shimmerLayout?.startShimmer()
                    }
                    R.layout.item_live_platform -> {
                        val data = getModel<Pair<String, List<GameBean>>>()
                        val binding = getBinding<ItemLivePlatformBinding>()
                        binding.tvCategoryTitle.text = data.first

                        // The inner grid is set up once per view holder. Recycled holders keep it
                        // and only get new models, so dividers are not stacked again on each
                        // rebind.
                        if (binding.recyclerGameItems.adapter == null) {
                            binding.recyclerGameItems
                                .dividerSpace(SmartUtil.dp2px(8f))
                                .dividerSpace(SmartUtil.dp2px(10f), DividerOrientation.VERTICAL)
                                .grid(2)
                                .setup {
                                    addType<GameBean>(R.layout.item_game_live)
                                    onBind {
                                        val game = getModel<GameBean>()
                                        val b = getBinding<ItemGameLiveBinding>()
                                        b.gameName.text = game.gameCName
                                        // Tying Glide to the fragment lets pending image loads end
                                        // with the fragment's lifecycle.
                                        Glide.with(this@LivePlatformFragment)
                                            .load(game.imageUrl)
                                            .placeholder(R.mipmap.ic_live_place_holde_default)
                                            .into(b.gameIcon)
                                    }
                                    onClick(R.id.cl_game) {
                                        // Logged-out users are routed to login with fromGame set,
                                        // and no request is sent.
                                        if (App.get().isLoggedIn) {
                                            val game = getModel<GameBean>()
                                            // Remembered for the liveGameOpenUrl observer. The
                                            // open-URL request sends the tapped game's code.
                                            gameTitle = game.gameCName
                                            openUrlPending = true
                                            // The URL request uses the game's own code, while the
                                            // transfer status call uses the fragment's
                                            // transferCode, which may be null.
                                            vm.getGameOtherPlatformOpenUrl(game.gameCode)
                                            mainViewModel.getAutoTransferStatus(transferCode)
                                        } else {
                                            ARouter.getInstance().build("/loginRegister/loginRegister")
                                                .withBoolean("fromGame", true).navigation()
                                        }
                                    }
                                }
                        }
                        // Replaces the grid's items on every bind, so a reused holder shows this
                        // section's games.
                        binding.recyclerGameItems.models = data.second
                    }
                }
            }

            // Shimmer starts in onBind and stops here when a skeleton row leaves the window.
            onViewDetachedFromWindow {
                if (itemViewType == R.layout.item_live_skeleton) {
                    getBindingOrNull<ItemLiveSkeletonBinding>()?.shimmerLayout?.stopShimmer()
                }
            }
        }
    }

    private fun showSkeleton(count: Int = 5) {
        // With the default of 5, this builds SkeletonItem(0) through SkeletonItem(4). They stay
        // until liveGameList emits.
        adapter.models = List(count) { SkeletonItem(it) }
    }

    companion object {
        /**
         * Stores the three values under the keys the lazy properties read back.
         */
        fun newInstance(platCode: String, transferCode: String, gameName: String) =
            LivePlatformFragment().apply {
                arguments = Bundle().apply {
                    putString("platCode", platCode)
                    putString("transferCode", transferCode)
                    putString("gameName", gameName)
                }
            }
    }

    override fun initObservers() {
        vm.liveGameList.observe(viewLifecycleOwner) { games ->
            val title = gameName.orEmpty()
            // Skeleton shimmer is stopped before the skeleton rows are swapped out for real
            // sections.
            vm.stopAllShimmer(binding.rv)

            // Splits games into a popular section (flag "Y") and a regular one (flag "N"). Games
            // with any other flag are dropped, and an empty group adds no section. For example,
            // with title "X真人" and flags Y, N, Y, the result is "X真人厅" with two games and "X优质游戏"
            // with one. A title without "真人" is used unchanged for both sections.
            val mergedCategories = buildList {
                val popular = games.filter { it.popularFlag == "Y" }
                if (popular.isNotEmpty()) {
                    add(title.replace("真人", "真人厅") to popular)
                }
                val regular = games.filter { it.popularFlag == "N" }
                if (regular.isNotEmpty()) {
                    add(title.replace("真人", "优质游戏") to regular)
                }
            }
            // An empty result clears the list, so the skeleton disappears even when there are no
            // games.
            adapter.models = mergedCategories
        }

        vm.liveGameOpenUrl.observe(viewLifecycleOwner) { data: GameOtherLoginResponse ->
            if (!openUrlPending) return@observe
            openUrlPending = false
            WebNavigator.openUrl(
                requireContext(), data.openType, data.gameLoginUrl, gameTitle, true
            )
        }

        launchWhenResumed {
            launch {
                vm.uiEvent.collect { event ->
                    when (event) {
                        is UiEvent.ShowToast -> {
                            // The toast is skipped when the fragment is no longer attached to an
                            // activity. Event types other than ShowToast are ignored.
                            activity?.let { context ->
                                context.showCustomToast(event.message)

                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // The load request starts before the adapter exists. Results are applied through the
        // liveGameList observer.
        vm.getLivePlatformGames(platCode)
        initAdapter()
        showSkeleton(5)
    }

    override fun onDestroyView() {
        // Each step is wrapped on its own, so a failure in the first still lets the adapter be
        // cleared and super.onDestroyView run.
        try { vm.stopAllShimmer(binding.rv) } catch (_: Exception) {}
        // Detaching the adapter releases its view holders along with the destroyed view.
        try { binding.rv.adapter = null } catch (_: Exception) {}
        super.onDestroyView()
    }
}
