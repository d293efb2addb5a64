/*
 * Shows one platform's slot games in a three-column grid, filling it with shimmering skeleton
 * cards until the view model's game list arrives and replaces them. The type, feature and
 * winning-line buttons open a filter dialog built from that loaded list; the chosen option comes
 * back through the child fragment manager and triggers a new request. Favourite toggles go to the
 * platform view model, and each result is written into the local list and relayed to the
 * activity-scoped shared view model, so other tabs update the same game. Tapping a game stores how
 * to open it and marks an open as pending; the URL that arrives later is opened only while that
 * mark is set.
 */
package com.mt.jxf.ui.entertainment.lhj

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.skydoves.bundler.fragmentBundler
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.App
import com.mt.jxf.R
import com.norvonor.sport.data.SkeletonItem
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.databinding.FragmentSoltMachinePlatformBinding
import com.mt.jxf.databinding.ItemChessSkeletonBinding
import com.mt.jxf.databinding.ItemGameSlotMachineBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.main.MainViewModel
import com.mt.jxf.ui.utils.WebNavigator
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SlotMachinePlatformFragment : Hilt_SlotMachinePlatformFragment<FragmentSoltMachinePlatformBinding>(R.layout.fragment_solt_machine_platform) {

    companion object {
        /**
         * The platform code is stored under "platCode", the same key the lazy property below reads
         * back.
         */
        fun newInstance(platCode: String): SlotMachinePlatformFragment {
            return SlotMachinePlatformFragment().apply {
                arguments = Bundle().apply {
                    putString("platCode", platCode)
                }
            }
        }
    }

    //主界面 ViewModel
    private val mainViewModel: MainViewModel by viewModels(ownerProducer = { requireActivity() })

    //老虎机平台 ViewModel
    private val vm: SlotMachinePlatformViewModel by viewModels()

    //老虎机共享 ViewModel（用于同步收藏状态）
    private val sharedViewModel: SlotMachineSharedViewModel by viewModels(ownerProducer = { requireActivity() })

    //游戏打开方式：webview 或 browser
    private var openType = "webview"
    /**
     * Set only by a tap on a game card and cleared by the URL observer, so a URL value delivered
     * again without a new tap is ignored instead of opening the game a second time.
     */
    private var openUrlPending = false
    /**
     * Holds the code of the last chosen filter option, and the dialog gets it as the preselected
     * value; it is one value shared by all three filter buttons, and an empty string means no
     * filter.
     */
    private var cacheFilter = ""

    /**
     * Computed once on first access without locking; it is null when the value is missing or is
     * not a String.
     */
    private val platCode: String? by lazy(LazyThreadSafetyMode.NONE) {
        fragmentBundler().intent.getCharSequenceExtra("platCode") as? String
    }

    /**
     * The first request passes only the platform code, so the list loads unfiltered.
     */
    override fun initObservers() {
        // 触发数据请求
        vm.getSlotPlatformGames(platCode)

        // 观察游戏列表
        vm.slotMachineGameList.observe(viewLifecycleOwner) {
            // Skeleton shimmers are stopped before the models are swapped, so placeholders leaving
            // the list do not keep animating.
            vm.stopAllShimmer(binding.rv)
            binding.rv.models = it.dataList
        }

        // 观察当前 Fragment 的收藏状态变化，同步到共享 ViewModel
        vm.collectStatus.observe(viewLifecycleOwner) {
            // (gameId, flag)
            updateGameCollectStatus(it.first, it.second)
            // 同步到共享 ViewModel
            sharedViewModel.notifyCollectStatusChanged(it.first, it.second)
        }

        // 观察共享收藏状态变化，更新当前列表
        sharedViewModel.collectStatusChanged.observe(viewLifecycleOwner) {
            // (gameId, flag)
            // 检查本地列表是否已是该状态（避免重复更新）
            val currentFlag = (binding.rv.models?.firstOrNull { m -> m is GameBean && m.id == it.first } as? GameBean)?.collectFlag
            // The shared change is skipped when the local list already shows the same flag for
            // that game. Any other change, including one from another tab, is applied here.
            if (currentFlag != it.second) {
                // 是其他 Tab 触发的变化，需要更新本地列表
                updateGameCollectStatus(it.first, it.second)
            }
        }

        // 观察游戏打开地址
        vm.slotMachineGameOpenUrl.observe(viewLifecycleOwner) {
            // Consumes the pending mark before opening, so each tap opens at most one page.
            if (!openUrlPending) return@observe
            openUrlPending = false
            WebNavigator.openUrl(requireContext(), openType, it, "", true)
        }
    }

    override fun initView() {
        super.initView()

        //筛选按钮点击事件
        setupFilterButtons()
        //监听筛选结果
        setupFilterResultListener()
        // 搜索按钮点击事件
        binding.ibSearch.setOnClickListener {
            val context = requireContext()
            context.startActivity(Intent(context, SlotMachineSearchActivity::class.java))
        }

        //游戏列表，其中游戏列表、骨架屏
        setupGameRecyclerView()

        //显示骨架屏
        showSkeleton()
    }

    /**
     * 设置筛选按钮的点击事件
     */
    private fun setupFilterButtons() {
        // 游戏类型按钮
        binding.tvType.setOnClickListener {
            // Before the list has loaded, the value is null and the dialog gets a null option
            // list.
            val gamesResponse = vm.slotMachineGameList.value
            val filterList = gamesResponse?.typeList?.map { item ->
                Pair(item.itemValue, item.itemCode)
            }
            showFilterDialog("游戏类型", filterList)
        }

        // 特色按钮
        binding.tvFeature.setOnClickListener {
            val gamesResponse = vm.slotMachineGameList.value
            val filterList = gamesResponse?.tagList?.map { item ->
                Pair(item.itemValue, item.itemCode)
            }
            showFilterDialog("特色", filterList)
        }

        // 中奖线按钮
        binding.tvWinningLines.setOnClickListener {
            val gamesResponse = vm.slotMachineGameList.value
            val filterList = gamesResponse?.lineList?.map { item ->
                Pair(item.itemValue, item.itemCode)
            }
            showFilterDialog("中奖线", filterList)
        }
    }

    /**
     * 设置筛选对话框结果监听
     */
    private fun setupFilterResultListener() {
        // 使用 Fragment Result API 接收选择结果
        childFragmentManager.setFragmentResultListener(
            "optionRequest",
            viewLifecycleOwner
        ) { _, bundle ->
            val selectedValue = bundle.getSerializable("selectedValue") as Pair<String, String>

            // An option whose code is empty clears the filter: for example, ("全部", "") sends
            // filterCondition = null and sets cacheFilter to "".
            var selectedValueBundle: Pair<String, String>? = selectedValue

            // 空值表示不筛选
            if (selectedValue.second.isEmpty()) {
                selectedValueBundle = null
            }
            // 调用接口获取游戏列表
            vm.getSlotPlatformGames(
                gameCategory = platCode,
                filterCondition = selectedValueBundle
            )
            // 记住本次选择的缓存
            cacheFilter = selectedValue.second
        }
    }

    /**
     * 显示筛选对话框
     *
     * @param title 对话框标题
     * @param filterList 筛选列表
     */
    private fun showFilterDialog(title: String, filterList: List<Pair<String, String>>?) {
        // The current cacheFilter is passed in, so the dialog can show the option chosen last
        // time.
        val dialog = SlotMachineGameFilterDialog.newInstance(title, filterList, cacheFilter)
        dialog.show(childFragmentManager, "SlotMachineGameFilterDialog")
    }

    /**
     * 设置游戏 RecyclerView
     */
    private fun setupGameRecyclerView() {
        // Sets a 10dp gap in the default orientation, a 9.5dp vertical gap and three columns;
        // setup then registers one layout for each model class.
        binding.rv.dividerSpace(SmartUtil.dp2px(10.0F)).dividerSpace(SmartUtil.dp2px(9.5F), DividerOrientation.VERTICAL)
            .grid(3)
            .setup {
                addType<SkeletonItem>(R.layout.item_chess_skeleton)
                addType<GameBean>(R.layout.item_game_slot_machine)

                // itemViewType holds the layout resource registered in addType, so the branch
                // picks skeleton or game binding by layout id.
                onBind {
                    when (itemViewType) {
                        R.layout.item_chess_skeleton -> {
                            val binding = getBindingOrNull<ItemChessSkeletonBinding>()
                            binding?.rootShimmer?.startShimmer()
                        }

                        R.layout.item_game_slot_machine -> {
                            val gameItem = getModel<GameBean>()
                            val binding = getBinding<ItemGameSlotMachineBinding>()
                            bindGameItem(gameItem, binding)
                        }
                    }
                }

                // A detached skeleton stops its shimmer; onBind starts it again when the card is
                // bound to data.
                onViewDetachedFromWindow {
                    if (itemViewType == R.layout.item_chess_skeleton) {
                        val binding = getBindingOrNull<ItemChessSkeletonBinding>()
                        binding?.rootShimmer?.stopShimmer()
                    }
                }

                // The card and its favourite button share one handler, and the clicked view id
                // decides between opening and toggling; logged-out users are sent to the login
                // route with fromGame set to true.
                onClick(R.id.cl_game, R.id.ib_collect) {
                    if(App.get().isLoggedIn){
                        val gameItem = getModel<GameBean>()
                        handleGameItemClick(gameItem, it)
                    }else{
                        ARouter.getInstance().build("/loginRegister/loginRegister").withBoolean("fromGame",true).navigation()
                    }
                }
            }
    }

    /**
     * 绑定游戏数据到视图
     */
    @SuppressLint("SetTextI18n")
    private fun bindGameItem(gameItem: GameBean, binding: ItemGameSlotMachineBinding) {
        // RTP
        binding.rtpGroup.visibility = if (gameItem.rtp > 0) View.VISIBLE else View.GONE
        // The RTP row appears only for positive values, for example rtp 96.5 is shown as "96.5%";
        // for zero or less the group is hidden and the text is left as it was.
        if (gameItem.rtp > 0) binding.rtpTv.text = "${gameItem.rtp}%"

        // 游戏名称
        binding.gameNameTv.text = gameItem.gameCName

        // 游戏图片
        Glide.with(this).load(gameItem.imageUrl).placeholder(R.mipmap.ic_lhj_place_holde_default)
            .into(binding.gameIconIv)

        // 收藏按钮状态
        binding.collectButton.isSelected = (gameItem.collectFlag == "Y")
    }

    /**
     * 处理游戏项点击事件
     */
    private fun handleGameItemClick(gameItem: GameBean, viewId: Int) {
        when (viewId) {
            R.id.cl_game -> {
                // openMode "1" chooses the external browser and anything else the in-app webview;
                // the choice is stored because the URL arrives later through the observer.
                openType = if (gameItem.openMode == "1") "browser" else "webview"
                openUrlPending = true
                // 打开游戏
                vm.getGameOpenUrl(
                    gameContentType = gameItem.id,
                    gameId = gameItem.gameId,
                    code = gameItem.gameCode,
                    trdFlag = gameItem.trdFlag,
                    playMode = if (LoginManager.isLoggedIn(false)) "0" else "1",
                    language = gameItem.gameLanguage,
                    platform = gameItem.gameCategory
                )
                // Asks the activity-scoped main view model for the auto-transfer status of this
                // game's transferCode each time the game is opened.
                mainViewModel.getAutoTransferStatus(gameItem.transferCode)
            }

            // Sends the current favourite state (true when the flag is "Y") and not the new one;
            // the answer comes back through collectStatus.
            R.id.ib_collect -> {
                // 切换收藏状态
                vm.changeGameCollectionStatus(
gameItem.id, gameItem.collectFlag == "Y")
            }
        }
    }

    /**
     * 显示骨架屏
     *
     * @param count 显示的骨架项数量，默认为16
     */
    private fun showSkeleton(count: Int = 16) {
        // Each placeholder gets its position as an argument, so a count of 16 makes
        // SkeletonItem(0) to SkeletonItem(15).
        binding.rv.models = List(count) { SkeletonItem(it) }
    }

    private fun updateGameCollectStatus(gameId: Int, flag: String) {
        // Does nothing when the models are null or cannot be changed in place.
        val rvModels = binding.rv.models as? MutableList<Any> ?: return

        // 列表中可能仍是骨架项，只匹配游戏项
        val index = rvModels.indexOfFirst {
            // Matches on id, the same value that is sent as gameContentType and used when toggling
            // favourites, not on gameId.
            it is GameBean && it.id == gameId
        }

        // The model is changed in place and only that row is rebound; because the shared observer
        // reads this same field, the echo of a change made here is then skipped.
        if (index != -1) {
            (rvModels[index] as GameBean).collectFlag = flag
            binding.rv.bindingAdapter.notifyItemChanged(index)
        }
    }
}
