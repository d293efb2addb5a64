/*
 * Shows a three-column grid of chess games for one platform code. The grid starts with shimmering
 * skeleton placeholders, which are replaced by the list the ViewModel delivers. Tapping a game
 * sends logged-out users to the login route. Otherwise it records the open mode, sets a pending
 * flag, requests the launch URL and asks the shared main ViewModel for the auto-transfer status.
 * The URL observer opens a link only while that flag is set, so a URL arriving without a fresh tap
 * is ignored.
 */
package com.mt.jxf.ui.entertainment.chess

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.skydoves.bundler.bundle
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.App
import com.mt.jxf.R
import com.norvonor.sport.data.SkeletonItem
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.databinding.FragmentChessPlatformBinding
import com.mt.jxf.databinding.ItemChessGamePlatformBinding
import com.mt.jxf.databinding.ItemChessSkeletonBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.main.MainViewModel
import com.mt.jxf.ui.utils.WebNavigator
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChessPlatformFragment :
    Hilt_ChessPlatformFragment<FragmentChessPlatformBinding>(R.layout.fragment_chess_platform) {
    /**
     * Scoped to the activity, so the auto-transfer request goes to the ViewModel instance shared
     * with the host activity.
     */
    private val mainViewModel by viewModels<MainViewModel>(ownerProducer = { requireActivity() })
    private val vm by viewModels<ChessPlatformViewModel>()

    private val platCode by bundle<String>("platCode")

    /**
     * Written by handleGameClick before each URL request and read when the URL arrives, so the "1"
     * default is replaced on every click that passes the login check.
     */
    private var openType = "1"
    /**
     * LiveData hands its last value to a new observer, for example after the view is recreated,
     * and this flag stops that value from reopening a game without a click.
     */
    private var openUrlPending = false

    companion object {
        fun newInstance(platCode: String) = ChessPlatformFragment().apply {
            arguments = Bundle().apply {
                putString("platCode", platCode)
            }
        }
    }

    override fun initObservers() {
        // Runs on every initObservers call, so the game list is requested again each time the view
        // is created.
        vm.getChessPlatformGames(platCode)

        vm.chessGameList.observe(viewLifecycleOwner) {
            binding.rv.run {
                //终止骨架屏的闪光
                vm.stopAllShimmer(this)
                setModels(it)
            }
        }

        //游戏链接打开,跳转网页链接
        vm.chessGameOpenUrl.observe(viewLifecycleOwner) { gameUrl ->
            if (!openUrlPending) return@observe
            // Cleared before opening, so each tap opens at most one URL.
            openUrlPending = false

            WebNavigator.openUrl(requireContext(), openType, gameUrl,"",true)
        }
    }

    override fun initView() {
        super.initView()
        binding.run {
            setupGameRecyclerView()
            // Called after setupGameRecyclerView because setModels needs the adapter that setup
            // installs.
            showSkeleton()
        }
    }

    private fun setupGameRecyclerView() {
        binding.rv.apply {
            // The two calls give different gaps, 8dp for the default orientation and 9.5dp for the
            // vertical one.
            dividerSpace(SmartUtil.dp2px(8f))
                .dividerSpace(SmartUtil.dp2px(9.5f), DividerOrientation.VERTICAL)
                .grid(3).setup {
                    // Each model type maps to a layout id, and onBind and onViewDetachedFromWindow
                    // branch on that id as the view type.
                    addType<SkeletonItem>(R.layout.item_chess_skeleton)
                    addType<GameBean>(R.layout.item_chess_game_platform)

                    onBind {
                        when (itemViewType) {
                            R.layout.item_chess_skeleton -> {
                                val skeletonBinding = getBindingOrNull<ItemChessSkeletonBinding>()
                                //开启骨架屏闪光
                                skeletonBinding?.rootShimmer?.startShimmer()
                            }

                            R.layout.item_chess_game_platform -> {
                                //绑定游戏项
                                val gameItem = getModel<GameBean>()
                                val gameBinding = getBinding<ItemChessGamePlatformBinding>()
                                bindGameItem(gameItem, gameBinding)
                            }
                        }
                    }

                    // Pairs with the startShimmer in onBind, so a placeholder stops animating once
                    // it leaves the window.
                    onViewDetachedFromWindow {
                        when (itemViewType) {
                            R.layout.item_chess_skeleton -> {
                                val skeletonBinding = getBindingOrNull<ItemChessSkeletonBinding>()

                                //停止骨架屏闪光
                                skeletonBinding?.rootShimmer?.stopShimmer()
                            }
                        }
                    }

                    onClick(R.id.cl_game) {
                        val gameItem = getModel<GameBean>()

                        handleGameClick(gameItem)
                    }
                }
        }
    }

    private fun bindGameItem(gameItem: GameBean, binding: ItemChessGamePlatformBinding) {
        binding.run {
            tvGameName.text = gameItem.gameCName
            Glide.with(this@ChessPlatformFragment)
                .load(gameItem.imageUrl)
                .placeholder(R.mipmap.ic_lhj_place_holde_default)
                .into(ivGameIcon)
        }
    }

    private fun handleGameClick(gameItem: GameBean) {
        if (!App.get().isLoggedIn) {
            // Returns before the pending flag is set, so no URL is requested or opened for a
            // logged-out user.
            ARouter.getInstance().build("/loginRegister/loginRegister").withBoolean("fromGame", true).navigation()
            return
        }

        // An openMode of "1" opens in the browser; any other value, null included, uses the in-app
        // webview.
        if(gameItem.openMode == "1"){
            openType = "browser"
        }else{
            openType = "webview"
        }

        //游戏链接进行中
        openUrlPending = true

        // The second argument is "0" when LoginManager reports a login and "1" otherwise.
        vm.getChessGameOpenUrl(
            gameItem.gameCode,
            if (LoginManager.isLoggedIn(false)) "0" else "1",
            gameItem.gameCategory
        )

        //是否切换至自动转换
        mainViewModel.getAutoTransferStatus(gameItem.transferCode)
    }

    /**
     * 设置骨架屏列表
     */
    private fun showSkeleton(count: Int = 16) {
        // Each placeholder gets its index, 0 through 15 with the default count.
        binding.rv.setModels(List(count) { SkeletonItem(it) })
    }
}
