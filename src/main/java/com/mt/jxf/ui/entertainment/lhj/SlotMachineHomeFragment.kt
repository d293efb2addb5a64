/*
 * Shows slot games grouped into one horizontal row per platform category, with radio tabs that
 * re-sort the rows or switch to a three-column grid of collected games. Platform codes and names
 * arrive as parallel argument lists. The view model loads games for the codes, and each tab
 * rebuilds the list from that cached game list through filter and buildCategoryList. Collect
 * toggles flow from the view model into this page and out through an activity-scoped shared view
 * model, whose changes are mirrored back into the local list and rows. A game tap arms
 * openUrlPending so that only the next URL result opens a page.
 */
package com.mt.jxf.ui.entertainment.lhj

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.*
import com.welvarix.sport.sdk.core.App
import com.mt.jxf.R
import com.norvonor.sport.data.SkeletonItem
import com.mt.jxf.data.model.entertainment.entity.GameBean
import com.mt.jxf.databinding.FragmentSoltMachineHomeBinding
import com.mt.jxf.databinding.ItemGameSlotMachineBinding
import com.mt.jxf.databinding.ItemLiveSkeletonBinding
import com.mt.jxf.databinding.ItemSlotCategoryBinding
import com.mt.jxf.databinding.ItemSlotPlatformBinding
import com.mt.jxf.manager.LoginManager
import com.mt.jxf.ui.main.MainViewModel
import com.mt.jxf.ui.utils.WebNavigator
import com.scwang.smart.refresh.layout.util.SmartUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SlotMachineHomeFragment : Hilt_SlotMachineHomeFragment<FragmentSoltMachineHomeBinding>(R.layout.fragment_solt_machine_home) {
  /**
   * Scoped to the activity, so auto-transfer status requests go to the instance that other screens
   * of that activity also use.
   */
  private val mainViewModel by viewModels<MainViewModel>(ownerProducer = { requireActivity() })

  private val vm: SlotMachineHomeViewModel by viewModels()

  /**
   * Activity-scoped, so collect changes made on one slot page reach the other pages hosted by the
   * same activity.
   */
  private val sharedViewModel: SlotMachineSharedViewModel by viewModels(ownerProducer = { requireActivity() })

  /**
   * Replaced on each game tap with "browser" or "webview" before the URL request, then handed to
   * WebNavigator with the result.
   */
  private var openType = "1"
  /**
   * Set on a game tap and cleared when a URL arrives. LiveData replays its last value to a new
   * observer, so without this flag a recreated view would reopen the previous game.
   */
  private var openUrlPending = false

  // 存储平台代码和名称的对应关系，用于数据过滤
  private val platCodes: ArrayList<String>? by lazy(LazyThreadSafetyMode.NONE) {
    arguments?.getStringArrayList("platCodes")
  }

  private val platNames: ArrayList<String>? by lazy(LazyThreadSafetyMode.NONE) {
    arguments?.getStringArrayList("platNames")
  }

  companion object {
    /**
     * platNames is matched to platCodes by index, so both lists must be in the same order; a name
     * with no code at its index gets no row.
     */
    fun newInstance(
      platCodes: ArrayList<String>,
      platNames: ArrayList<String>
    ): SlotMachineHomeFragment {
      return SlotMachineHomeFragment().apply {
        arguments = Bundle().apply {
          putStringArrayList("platCodes", platCodes)
          putStringArrayList("platNames", platNames)
        }
      }
    }
  }

  override fun initObservers() {
    // Without platCodes nothing is requested and the skeleton stays visible.
    platCodes?.let { vm.getSlotPlatformGames(it) }

    vm.slotMachineGameList.observe(viewLifecycleOwner) { gameList ->
      val names = platNames ?: return@observe
      val codes = platCodes ?: return@observe

      // 停止骨架
      vm.stopAllShimmer(binding.recyclerGameCategories)

      // 设置数据
      binding.recyclerGameCategories.setModels(names.mapIndexedNotNull { index, titleStr ->
        val code = codes.getOrNull(index) ?: return@mapIndexedNotNull null
        // A game whose gameCategory contains several codes appears in several rows. Each row keeps
        // the 20 games with the highest recommendIndex, and empty rows are dropped. Example: names
        // [A, B], codes [x, y], and no game containing y gives one row, A.
        val categoryGames = gameList.filter { it.gameCategory.contains(code) }
          .sortedByDescending { it.recommendIndex }
          .take(20)

        if (categoryGames.isNotEmpty()) {
          Pair(titleStr, categoryGames)
        } else null
      })
    }

    // The local list and rows are updated first, then the change is published to the other pages.
    vm.collectStatus.observe(viewLifecycleOwner) { (gameId, flag) ->
      updateCollectStatusInUI(Pair(gameId, flag))
      sharedViewModel.notifyCollectStatusChanged(gameId, flag)
    }

    // 监听共享的收藏状态变化
    sharedViewModel.collectStatusChanged.observe(viewLifecycleOwner) { status ->
      // 防止重复：只有当本地数据不是该状态时才更新
      val currentFlag = vm.slotMachineGameList.value?.firstOrNull { it.id == status.first }?.collectFlag
      // Skips the update when the local data already shows the shared flag for that game, as
      // after this fragment's own collectStatus change, which the collectStatus observer applied.
      if (currentFlag != status.second) {
        // updateCollectStatusInUI writes the data source again, then refreshes either the collect
        // grid or the category rows.
        updateDataSourceCollectStatus(status.first, status.second)
        updateCollectStatusInUI(status)
      }
    }

    vm.slotMachineGameOpenUrl.observe(viewLifecycleOwner) { url ->
      if (!openUrlPending) return@observe
      openUrlPending = false
      WebNavigator.openUrl(requireContext(), openType, url, "", true)
    }
  }
  override fun initView() {
    super.initView()
    // The empty state carries the checked tab id as its data; only the collect tab replaces the
    // hint text, and other tabs keep the layout's default.
    binding.stateLayout.onEmpty { data ->
      if (data == R.id.rb_collect) {
        findViewById<TextView>(R.id.tv_hint)?.text = "暂无收藏记录"
      }
    }

    // The listener is attached in a posted message, so check changes made before that message runs
    // never reach it. Checks made before games load are ignored, which leaves the current list in
    // place.
    binding.rgMenu.post {
      binding.rgMenu.setOnCheckedChangeListener { radioGroup, checkedId ->
        if(vm.slotMachineGameList.value == null) return@setOnCheckedChangeListener
        // showCollectList must run before filter, because each mode registers only its own model
        // types: the grid takes GameBean, and the category list takes pairs and skeletons.
        updateRadioButtonStyle(radioGroup, checkedId)
        showCollectList(checkedId == R.id.rb_collect)
        filter(checkedId)
      }
    }

    binding.ibSearch.setOnClickListener {
      // 跳转到游戏搜索页面
      requireContext().startActivity(Intent(requireContext(), SlotMachineSearchActivity::class.java))
    }

    // Category mode is set up first because only its adapter registers SkeletonItem, which
    // showSkeleton then displays.
    showCollectList(false)
    showSkeleton()
  }

  override fun onResume() {
    super.onResume()
    // 检查Fragment变得可见时显示的Tab状态
    if (binding.rbCollect.isChecked && vm.slotMachineGameList.value != null) {
      // Re-filtering on resume shows collect flags that changed in the shared game objects while
      // this page was not resumed.
      filter(R.id.rb_collect)
    }
  }

  /** 
   * 点击监听器设置，适用于两种模式
   */
  private val setClickListener: (BindingAdapter, RecyclerView) -> Unit = { bindingAdapter, _ ->
    bindingAdapter.onClick(R.id.cl_game, R.id.ib_collect) {
      // Both item clicks require login; a guest is sent to the login route with fromGame set
      // instead.
      if (App.get().isLoggedIn) {
        val item = getModel<GameBean>()
        when (it) {
          R.id.cl_game -> {
            // An openMode of "1" opens the game in the browser; any other value, including null,
            // uses the web view.
            openType = if (item.openMode == "1") "browser" else "webview"
            openUrlPending = true
            // The fifth argument is "0" when LoginManager.isLoggedIn(false) is true and "1"
            // otherwise; the URL comes back through slotMachineGameOpenUrl.
            vm.getGameOpenUrl(
              item.id,
              item.gameId,
              item.gameCode,
              item.trdFlag,
              if (LoginManager.isLoggedIn(false)) "0" else "1",
              item.gameLanguage,
              item.gameCategory
            )
            // Requested alongside the URL, using the game's transferCode.
            mainViewModel.getAutoTransferStatus(item.transferCode)
          }

          R.id.ib_collect -> {
            // Passes true when collectFlag is "Y"; the result comes back through collectStatus.
            vm.changeGameCollectionStatus(item.id, item.collectFlag == "Y")
          }
        }
      } else {
        ARouter.getInstance().build("/loginRegister/loginRegister").withBoolean("fromGame", true).navigation()
      }
    }
  }

  /**
   * 设置收藏模式 - 三列网格显示收藏的游戏
   */
  private fun setupCollectMode() {
    binding.recyclerGameCategories.run {
      // 设置统一的margin
      val padding = SmartUtil.dp2px(10f)
      // Grid mode adds 10dp side margins, which setupCategoryMode resets to zero.
      updateLayoutParams<ViewGroup.MarginLayoutParams> {
        marginStart = padding
        marginEnd = padding
      }

      // Uses 10dp spacing plus 9.5dp for the vertical orientation, over a three-column grid that
      // holds only GameBean items.
      dividerSpace(SmartUtil.dp2px(10F)).dividerSpace(SmartUtil.dp2px(9.5f), orientation = DividerOrientation.VERTICAL)
        .grid(3)
        .setup {
          addType<GameBean>(R.layout.item_game_slot_machine)
          onBind {
            bindGameItem(getModel<GameBean>(), getBinding<ItemGameSlotMachineBinding>())
          }
          // Shares the tap handler with the nested horizontal rows.
          setClickListener(this, this@run)
        }
    }
  }

  /**
   * The RTP badge is hidden when rtp is not positive, and its text is set only when the badge is
   * shown; for an rtp of 96.5 it reads "96.5%".
   */
  @SuppressLint("SetTextI18n")
  private fun bindGameItem(data: GameBean, bind: ItemGameSlotMachineBinding) {
    // RTP显示控制
    bind.rtpGroup.visibility = if (data.rtp > 0) View.VISIBLE else View.GONE
    if (data.rtp > 0) bind.rtpTv.text = "${data.rtp}%"

    // 处理动态内容
    bind.gameNameTv.text = data.gameCName
    Glide.with(this)
      .asBitmap()
      .load(data.imageUrl)
      .placeholder(R.mipmap.ic_lhj_place_holde_default)
      .into(bind.gameIconIv)

    // 更新收藏按钮状态
    bind.collectButton.isSelected = data.collectFlag == "Y"
  }


  /**
   * Builds rows the same way as the data observer but orders them by the checked tab, in
   * descending order of popularityIndex, rtp or recommendIndex. The most-winning tab keeps only
   * games whose popularFlag is "Y", in list order. Any other tab id yields no rows, and each row
   * keeps at most 20 games.
   */
  private fun buildCategoryList(gameList: List<GameBean>, checkedId: Int): List<Pair<String, List<GameBean>>> {
    val names = platNames ?: return emptyList()
    val codes = platCodes ?: return emptyList()

    return names.mapIndexedNotNull { index, titleStr ->
      val code = codes.getOrNull(index) ?: return@mapIndexedNotNull null
      val categoryGames = when (checkedId) {
        R.id.rb_popular -> gameList.filter { it.gameCategory.contains(code) }
          .sortedByDescending { it.popularityIndex }
        R.id.rb_most_winning -> gameList.filter { it.gameCategory.contains(code) && it.popularFlag == "Y" }
        R.id.rb_highest_returns -> gameList.filter { it.gameCategory.contains(code) }
          .sortedByDescending { it.rtp }
        R.id.rb_highest -> gameList.filter { it.gameCategory.contains(code) }
          .sortedByDescending { it.recommendIndex }
        else -> emptyList()
      }.take(20)
      // A platform with no matching games in this tab loses its row.
      if (categoryGames.isNotEmpty()) Pair(titleStr, categoryGames) else null
    }
  }


  /**
   * Picks the models for the tab, either collected GameBean items for the grid or category pairs,
   * and switches between the empty state and the content.
   */
  private fun filter(checkedId: Int) {
    val originalList = vm.slotMachineGameList.value

    // If data hasn't been loaded yet, show empty state and return
    if (originalList == null) {
      // Passing the tab id lets the onEmpty handler choose the hint text.
      binding.stateLayout.showEmpty(checkedId)
      return
    }

    val list = when {
      checkedId == R.id.rb_collect -> originalList.filter { it.collectFlag == "Y" }
      else -> buildCategoryList(originalList, checkedId)
    }

    // 更新列表数据
    binding.recyclerGameCategories.setModels(list)

    // Show empty state if results are empty, otherwise show content
    if (list.isEmpty()) {
      binding.stateLayout.showEmpty(checkedId)
    } else {
      binding.stateLayout.showContent()
    }
  }

  private fun setupCategoryMode() {
    // 重置列表margin（适用于分类模式）
    binding.recyclerGameCategories.run {
      updateLayoutParams<ViewGroup.MarginLayoutParams> {
        marginStart = 0
        marginEnd = 0
      }

      // Sets up a vertical list of category rows and skeleton placeholders with 8dp spacing.
      dividerSpace(SmartUtil.dp2px(8f)).linear().setup {
        addType<Pair<String, List<GameBean>>>(R.layout.item_slot_category)
        addType<SkeletonItem>(R.layout.item_live_skeleton)
        onBind {
          when (itemViewType) {
            R.layout.item_live_skeleton -> {
              // Shimmer runs from bind until the holder detaches from the window.
              getBindingOrNull<ItemLiveSkeletonBinding>()?.shimmerLayout?.startShimmer()
            }

            R.layout.item_slot_category -> {
              val (title, games) = getModel<Pair<String, List<GameBean>>>()
              // The nested adapter is created once per row holder; reused holders only swap
              // models.
              val binding = getBinding<ItemSlotCategoryBinding>()

              // 设置分类标题
              binding.categoryTitle.text = title

              // 设置游戏图标列表
              if (binding.gameItemsList.adapter == null) setupNestedRecyclerView(binding.gameItemsList)
              binding.gameItemsList.setModels(games)
            }
          }
        }

        onViewDetachedFromWindow {
          when (itemViewType) {
            R.layout.item_live_skeleton -> {
              getBindingOrNull<ItemLiveSkeletonBinding>()?.shimmerLayout?.stopShimmer()
            }
          }
        }

        // 处理分类标题点击事件，跳转到对应平台
        onClick(R.id.fl_title) {
          // The row title is the platform name, which the parent SlotMachineFragment uses to
          // switch platform; under any other parent the click does nothing.
          val item = getModel<Pair<String, List<GameBean>>>()
          // 通过SlotMachineFragment跳转到对应平台
          (parentFragment as? SlotMachineFragment)?.jumpToPlatform(item.first)
        }
      }
    }
  }

  /**
   * Follows the same RTP rules as bindGameItem, for the cards in the horizontal rows.
   */
  @SuppressLint("SetTextI18n")
  private fun bindPlatformItem(gameItem: GameBean, binding: ItemSlotPlatformBinding) {
    binding.rtpGroup.visibility = if (gameItem.rtp > 0) View.VISIBLE else View.GONE
    if (gameItem.rtp > 0f) {
      binding.rtpText.text = "${gameItem.rtp}%"
    }

    binding.gameName.text = gameItem.gameCName
    Glide.with(this)
      .load(gameItem.imageUrl)
      .placeholder(R.mipmap.ic_lhj_place_holde_default)
      .into(binding.gameIcon)

    // 更新收藏按钮状态
    binding.collectButton.isSelected = gameItem.collectFlag == "Y"
  }

  /** 
   * 设置分类下的游戏列表
   */
  private fun setupNestedRecyclerView(recyclerView: RecyclerView) {
    recyclerView.run {
      // Sets up a horizontal list with 9.5dp spacing; taps go through the same handler as the
      // grid.
      dividerSpace(SmartUtil.dp2px(9.5f)).linear(RecyclerView.HORIZONTAL).setup {
        addType<GameBean>(R.layout.item_slot_platform)
        onBind {
          val gameItem = getModel<GameBean>()
          val binding = getBinding<ItemSlotPlatformBinding>()

          bindPlatformItem(gameItem, binding)
        }

        // 使用与网格模式相同的点击监听器
        setClickListener(this, recyclerView)
      }
    }
  }

  private fun showCollectList(isCollect: Boolean) {
    val categoriesRv = binding.recyclerGameCategories
    // Each mode's setup adds divider decorations, so the old ones are removed first to keep
    // spacing from stacking across tab switches.
    while (categoriesRv.itemDecorationCount > 0) {
      categoriesRv.removeItemDecorationAt(0)
    }
    if (isCollect) setupCollectMode() else setupCategoryMode()
  }

  private fun showSkeleton(itemCount: Int = 5) {
    // Shows five placeholder rows by default, indexed 0 to 4, until the first game list arrives.
    binding.recyclerGameCategories.setModels(List(itemCount) { SkeletonItem(it) })
  }

  /**
   * 更新UI中的收藏状态
   */
  private fun updateCollectStatusInUI(status: Pair<Int, String>) {
    // 首先更新数据源
    updateDataSourceCollectStatus(status.first, status.second)

    // 然后更新UI
    val categoriesRv = binding.recyclerGameCategories

    // 根据当前显示模式采用不同的更新策略
    if (binding.rbCollect.isChecked) {
      // 列表模式：重新过滤和显示列表
      filter(R.id.rb_collect)
    } else {
      // 分类模式：直接更新UI中对应的项目
      val models = categoriesRv.models as? MutableList<Pair<String, List<GameBean>>>
      // The same game can sit in several rows, so every row is searched. The whole outer list is
      // then rebound, which resets the models of each nested row.
      models?.forEach { (_, games) ->
        games.firstOrNull { it.id == status.first }?.apply {
          collectFlag = status.second
        }
      }
      categoriesRv.bindingAdapter.notifyDataSetChanged()
    }
  }

  /**
   * 更新数据源中的收藏状态
   */
  private fun updateDataSourceCollectStatus(gameId: Int, collectFlag: String) {
    // The game object is changed in place without posting a new value, so observers of
    // slotMachineGameList are not triggered; an unknown id or an unloaded list changes nothing.
    vm.slotMachineGameList.value?.firstOrNull { it.id == gameId }?.apply {
      this.collectFlag = collectFlag
    }
  }

  /**
   * Bolds the selected radio button and sets the others to normal; child views that are not radio
   * buttons are skipped.
   */
  private fun updateRadioButtonStyle(radioGroup: ViewGroup, selectedId: Int) {
    radioGroup.children.forEach { view ->
      if (view is RadioButton) {
        view.setTypeface(null, if (view.id == selectedId) Typeface.BOLD else Typeface.NORMAL)
      }
    }
  }
}
