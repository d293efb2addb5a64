/*
 * Shows a league filter page with a letter-grouped league list, a side letter bar and a two-column
 * grid of hot leagues. Every row toggles ids in viewModel.leagueIdsSelected, and checkboxes are
 * re-read from that list on each bind. Data arrives through a polling task started after the views
 * and adapters are set up; renderLeagues and renderHotLeagues fill the lists. The side bar and the
 * list keep each other in step through letterDistances, letters and the isScrolling flag. The
 * confirm button hands the selected ids back to the calling activity and finishes it.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.Umeng
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.components.looper.PollingHandler
import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getColorFromRes
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.invisible
import com.norvonor.runtime.extension.android.visible
import com.norvonor.runtime.extension.android.visibleOrInvisible
import com.norvonor.runtime.utils.debounceClick
import com.norvonor.runtime.utils.dp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentLeagueFilterBinding
import com.norvonor.sport.ui.UiHelperFactory
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel
import com.norvonor.sport.ui.pages.searchfilter.buildSideBarDistances
import com.norvonor.sport.ui.pages.searchfilter.notifyLetterForPosition
import com.norvonor.sport.ui.pages.searchfilter.widget.OnQuickSideBarTouchListener
import com.norvonor.sport.ui.utils.ShimmerUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.listener.OnHoverAttachListener
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.util.concurrent.TimeUnit

class LeagueFilterFragment : BaseFragment() {

  /**
   * Assigned in onCreateView; checkIfActivityNotFinishedYet and onStop test whether it is
   * initialized before touching views.
   */
  lateinit var binding: FragmentLeagueFilterBinding
  /**
   * Scoped to the host activity, so the selection and the poll counter outlive this view and are
   * shared with any fragment that requests the model from the same activity.
   */
  val viewModel: SearchAndFilterViewModel by viewModels({ requireActivity() })
  /**
   * Built once for the current platform, bound in onViewCreated and released in onDestroyView;
   * renderLeagues uses it to group leagues by letter.
   */
  val uiHelper by lazy {
    UiHelperFactory.createHelper(
      DataManager.getCurrentPlatformIdentifier(),
      this
    ) as SearchAndFilterUiHelper
  }

  /**
   * Letter rows from the last non-empty league render; polling stops early once this is non-empty.
   */
  val letterItems = mutableListOf<FilterLetterItem>()
  /**
   * Only leagues flagged isHotLeague from the last non-empty hot-league render; its emptiness
   * decides whether an empty state is shown.
   */
  val hotLeagues = mutableListOf<LeagueUiModel>()
  val handler: WeakHandler by lazy { WeakHandler() }
  /**
   * Null until renderLeagues builds it, so the scroll and side-bar handlers do nothing before the
   * first render.
   */
  private var letterDistances: LinkedHashMap<String, SideBarLetterDistance>? = null
  /**
   * True while the list is being dragged or flung, so side-bar callbacks don't scroll the list
   * back.
   */
  private var isScrolling = false
  /**
   * Same letter list as the side bar, used to map a list position back to a letter index.
   */
  private var letters: List<String>? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentLeagueFilterBinding.inflate(inflater, container, false).also {
      // The layout binds to viewModel and observes it with the view's lifecycle, not the
      // fragment's.
      it.lifecycleOwner = viewLifecycleOwner
      it.viewModel = viewModel
    }
    return binding.root
  }

  override fun onDestroyView() {
    uiHelper.onRelease()
    // Polling and handler callbacks touch binding, so both are stopped before the view goes away.
    handler.removeCallbacksAndMessages(null)
    PollingHandler.getInstance().cancel(this, "polling_filter_leagues_api")
    super.onDestroyView()
  }

  override fun onStop() {
    if (::binding.isInitialized) {
      ShimmerUtils.stopShimmers(binding.layoutSkeleton.root)
    }
    binding.list.handler?.removeCallbacksAndMessages(null)
    super.onStop()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Adapters are set up before initData starts polling, because renderLeagues and
    // renderHotLeagues call setModels on them.
    uiHelper.bind(this)
    listeners()
    initQuickSideBar()
    initAdapter()
    initData()
  }

  private fun initAdapter() {
    binding.apply {
      list.linear().setup {
        addType<FilterLetterItem>(R.layout.item_filter_letter)
        addType<FilterLeagueItem>(R.layout.item_filter)
        onBind {
          // Letter rows have no checkbox. League checkboxes are set from the selection on every
          // bind because rows are recycled.
          if (itemViewType == R.layout.item_filter) {
            getModel<FilterLeagueItem>().let { model ->
              findView<AppCompatCheckBox>(R.id.cb_league_selected).visibility = View.VISIBLE
              findView<AppCompatCheckBox>(R.id.cb_league_selected).isChecked =
                this@LeagueFilterFragment.viewModel.leagueIdsSelected.contains(model.leagueId)
            }
          }
        }
        // Tapping a letter title scrolls to that item's itemPosition. Tapping a league row flips
        // its checkbox in place and updates the selection to match.
        onFastClick(R.id.container, R.id.tv_letter_title) {
          if (itemViewType == R.layout.item_filter_letter) {
            getModel<FilterLetterItem>().let { model ->
              list.scrollToPosition(model.itemPosition)
            }
          } else if (itemViewType == R.layout.item_filter) {
            getModel<FilterLeagueItem>().let { model ->
              val checkbox = findView<AppCompatCheckBox>(R.id.cb_league_selected)
              checkbox.isChecked = !checkbox.isChecked
              if (checkbox.isChecked) {
                this@LeagueFilterFragment.viewModel.leagueIdsSelected.add(model.leagueId)
                // Select-all turns on only when the selection size equals totalFilterLeaguesCount,
                // for example 40 selected of 40.
                cbLeagueSelectAll.isChecked =
                  this@LeagueFilterFragment.viewModel.leagueIdsSelected.size == this@LeagueFilterFragment.viewModel.totalFilterLeaguesCount
              } else {
                // find yields null when the id isn't selected, and TextUtils.isEmpty(null) is
                // true, so nothing is removed and select-all stays as it was.
                val currentLeagueId =
                  this@LeagueFilterFragment.viewModel.leagueIdsSelected.find { it == model.leagueId }
                if (!TextUtils.isEmpty(currentLeagueId)) {
                  this@LeagueFilterFragment.viewModel.leagueIdsSelected.remove(currentLeagueId)
                  cbLeagueSelectAll.isChecked = false
                }
              }
            }
          }
        }

        // Both callbacks set the same background; only the elevation changes, 10f while the header
        // is hovering and 0f after.
        onHoverAttachListener = object : OnHoverAttachListener {
          override fun attachHover(v: View) {
            v.setBackgroundColor(getColorFromRes(R.color.jxf_colorPrimary))
            ViewCompat.setElevation(v, 10f)
          }

          override fun detachHover(v: View) {
            v.setBackgroundColor(getColorFromRes(R.color.jxf_colorPrimary))
            ViewCompat.setElevation(v, 0f)
          }
        }

      }
      // The hot-league grid uses the same toggle rules as the main list but binds LeagueUiModel
      // directly and uses a plain onClick.
      rvSearchHotLeague.grid(2)
        .dividerSpace(10.dp, DividerOrientation.GRID)
        .setup {
          addType<LeagueUiModel>(R.layout.item_hot_leagues)
          onBind {
            if (itemViewType == R.layout.item_hot_leagues) {
              getModel<LeagueUiModel>().let { model ->
                findView<AppCompatCheckBox>(R.id.cb_league_selected).visibility = View.VISIBLE
                findView<AppCompatCheckBox>(R.id.cb_league_selected).isChecked =
                  this@LeagueFilterFragment.viewModel.leagueIdsSelected.contains(model.leagueId)
              }
            }
          }
          onClick(R.id.container) {
            getModel<LeagueUiModel>().let { model ->
              val checkbox = findView<AppCompatCheckBox>(R.id.cb_league_selected)
              checkbox.isChecked = !checkbox.isChecked
              if (checkbox.isChecked) {
                this@LeagueFilterFragment.viewModel.leagueIdsSelected.add(model.leagueId)
                cbLeagueSelectAll.isChecked =
                  this@LeagueFilterFragment.viewModel.leagueIdsSelected.size == this@LeagueFilterFragment.viewModel.totalFilterLeaguesCount
              } else {
                val currentLeagueId = this@LeagueFilterFragment.viewModel.leagueIdsSelected.find { it == model.leagueId }
                if (!TextUtils.isEmpty(currentLeagueId)) {
                  this@LeagueFilterFragment.viewModel.leagueIdsSelected.remove(currentLeagueId)
                  cbLeagueSelectAll.isChecked = false
                }
              }
            }
          }
        }
    }
  }

  private fun initData() {
    showSkeleton()
    startPollingLeagues()
  }

  private fun listeners() {
    binding.apply {
      cbLeagueSelectAll.setOnClickListener {
        val totalFilterLeagues = this@LeagueFilterFragment.viewModel.totalFilterLeaguesCount
        // filterIsInstance drops letter rows, so this holds only the ids of league rows among the
        // list's models.
        val mainLeagueIds = list.models?.filterIsInstance(FilterLeagueItem::class.java)?.map { it.leagueId }.orEmpty()
        val moreLeagues = totalFilterLeagues + (rvSearchHotLeague.models?.filterIsInstance(LeagueUiModel::class.java)
          ?.count { it.leagueId !in mainLeagueIds } ?: 0)
        // Select-all counts the hot leagues that are not already in the main list. With 40 leagues
        // and 6 such hot ones, it clears only when 46 ids are selected; otherwise it adds every
        // missing id from both lists.
        if (this@LeagueFilterFragment.viewModel.leagueIdsSelected.size == moreLeagues) {
          this@LeagueFilterFragment.viewModel.leagueIdsSelected.clear()
          cbLeagueSelectAll.isChecked = false
        } else {
          // Main-list ids are added first. The hot-league pass is filtered afterwards, so ids
          // shown in both lists are not added twice.
          list.models?.filterIsInstance(FilterLeagueItem::class.java)
            ?.filter { !this@LeagueFilterFragment.viewModel.leagueIdsSelected.contains(it.leagueId) }
            ?.forEach {
              this@LeagueFilterFragment.viewModel.leagueIdsSelected.add(it.leagueId)
            }
          rvSearchHotLeague.models?.filterIsInstance(LeagueUiModel::class.java)
            ?.filter { !this@LeagueFilterFragment.viewModel.leagueIdsSelected.contains(it.leagueId) }
            ?.forEach {
              this@LeagueFilterFragment.viewModel.leagueIdsSelected.add(it.leagueId)
            }
          cbLeagueSelectAll.isChecked = true
        }
        // Rebinding every row makes onBind re-read each checkbox from the updated selection.
        list.adapter?.notifyDataSetChanged()
        rvSearchHotLeague.adapter?.notifyDataSetChanged()
      }
      tvReverse.setOnClickListener {
        // Selection becomes the complement over both lists. With rows A, B, C and A selected, the
        // selection turns into B, C.
        val allLeagueIds = mutableListOf<String>()
        list.models?.filterIsInstance(FilterLeagueItem::class.java)?.forEach {
          allLeagueIds.add(it.leagueId)
        }
        rvSearchHotLeague.models?.filterIsInstance(LeagueUiModel::class.java)?.forEach {
          allLeagueIds.add(it.leagueId)
        }
        allLeagueIds.removeAll(this@LeagueFilterFragment.viewModel.leagueIdsSelected)
        this@LeagueFilterFragment.viewModel.leagueIdsSelected.clear()
        this@LeagueFilterFragment.viewModel.leagueIdsSelected.addAll(allLeagueIds)
        // Unlike select-all, this compares against totalFilterLeaguesCount alone and ignores hot
        // leagues outside the main list.
        cbLeagueSelectAll.isChecked =
          this@LeagueFilterFragment.viewModel.leagueIdsSelected.size == this@LeagueFilterFragment.viewModel.totalFilterLeaguesCount
        list.adapter?.notifyDataSetChanged()
        rvSearchHotLeague.adapter?.notifyDataSetChanged()
      }
      // Logs a filter_leagues event with the host activity's class name, then returns the selected
      // ids as RESULT_OK and finishes that activity.
      btnConfirmation.debounceClick {
        activity?.let {
          Umeng.onEventObject("filter_leagues", it.javaClass.simpleName)
          val intent = Intent()
          intent.putStringArrayListExtra(
            "request_data_for_competition_ids_filter", this@LeagueFilterFragment.viewModel.leagueIdsSelected
          )
          it.setResult(Activity.RESULT_OK, intent)
          it.finish()
        }
      }
      list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
          // Once scrolling stops, the tip is hidden and isScrolling is cleared, so side-bar
          // touches take effect again.
          if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            quickSideBarTipsView.invisible()
            isScrolling = false
          }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
          val currentDistances = letterDistances
          // Runs only during a drag or fling and only after renderLeagues has built non-empty
          // distances.
          if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE && currentDistances != null) {
            if (currentDistances.size > 0) {
              isScrolling = true
              val firstVisiblePosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
              notifyLetterForPosition(
                currentDistances, letters, firstVisiblePosition
              ) { letter, idx ->
                quickSideBarTipsView.visible()
                // Tip height for index idx is topOffset + idx * itemHeight + 6dp. With topOffset
                // 20 and itemHeight 30, index 3 gives 110 plus 6dp.
                val position =
                  quickSideBarView.topOffset + idx * quickSideBarView.itemHeight + 6.dp
                quickSideBarView.listener.onLetterChanged(letter, idx, position)
                quickSideBarView.setChoosed(idx)
              }
            }
          }
        }
      })
    }
  }

  /**
   * 轮训调用联赛api
   */
  private fun pollFilterLeagues(fragment: LeagueFilterFragment) {
    // Each tick while the counter is below 2 fetches and bumps the counter. Later ticks fetch
    // nothing, bump the counter, and only stop polling once leagues have been rendered into
    // letterItems or the counter has reached 5.
    if (viewModel.filterLeaguesApiRequestTimes < 2) {
      // The counter starts at 0. Ticks one and two fetch; tick three raises it to 3 and stops if
      // leagues arrived, otherwise tick five reaches 5 and stops.
      viewModel.filterLeaguesApiRequestTimes++
      viewModel.fetchFilterLeagues()
    } else {
      viewModel.filterLeaguesApiRequestTimes++
      if (letterItems.isNotEmpty() || viewModel.filterLeaguesApiRequestTimes >= 5) {
        viewModel.cancelJob("polling_all_sport_tab_api")
        PollingHandler.getInstance().cancel(fragment, "polling_filter_leagues_api")
      }
    }
  }

  fun renderLeagues(leagues: List<LeagueUiModel>) {
    // Returns without effect if onCreateView has not yet assigned binding.
    if (!checkIfActivityNotFinishedYet()) return
    hideSkeleton()
    if (leagues.isNotEmpty()) {
      letterItems.clear()
      binding.state.showContent()

      // The first league's currentPageNumber is taken as the total. When it is 0 or the value is
      // absent, the title and totalFilterLeaguesCount keep their previous values.
      val currentCount = leagues.firstOrNull()?.currentPageNumber ?: 0
      if (currentCount > 0) {
        binding.tvTitle.visible()
        viewModel.totalFilterLeaguesCount = currentCount
        binding.tvTitle.text =
          getString(R.string.text_league_letter_a_z, currentCount.toString())
      }
      // The map's iteration order sets the order of the letters and the group index each letter
      // row receives.
      val leaguesGroups: Map<String, List<LeagueUiModel>> = uiHelper.groupLeaguesByLetter(leagues)
      for ((position, groups) in leaguesGroups.entries.withIndex()) {
        val leagueItems = arrayListOf<FilterLeagueItem>()
        // The letter row holds a reference to leagueItems, which is filled after the row is
        // created. Group index 0 is the first letter.
        FilterLetterItem(groups.key, leagueItems, position).let { letter ->
          letter.itemGroupPosition = position
          letterItems.add(letter)
          groups.value.forEachIndexed { index, value ->
            leagueItems.add(
              FilterLeagueItem(
                value.leagueName,
                value.leagueId,
                value.leagueLogo,
                value.eventCount,
                value.sportId,
                value.isChecked,
                index
              )
            )
            // Leagues the data marks isChecked are merged into the selection without duplicates,
            // so a later render re-adds any id still flagged.
            if (value.isChecked && !viewModel.leagueIdsSelected.contains(value.leagueId)) {
              viewModel.leagueIdsSelected.add(value.leagueId)
            }
          }
        }
      }

      // The side bar gets its letters before letterDistances is replaced; both come from the same
      // grouping, so indexes line up.
      updateQuickSideBar(leaguesGroups.keys.toList())
      letterDistances = leaguesGroups.buildSideBarDistances()
      binding.list.setModels(letterItems)
    } else {
      // An empty response shows the empty state only if nothing was rendered before, so earlier
      // content stays on screen.
      if (letterItems.isEmpty()) {
        binding.state.showEmpty()
      }
    }
  }

  private fun showSkeleton() {
    binding.layoutSkeleton.root.visible()
    binding.state.gone()
    ShimmerUtils.startShimmers(binding.layoutSkeleton.root)
  }

  private fun hideSkeleton() {
    binding.layoutSkeleton.root.gone()
    binding.state.visible()
    ShimmerUtils.stopShimmers(binding.layoutSkeleton.root)
  }

  /**
   * Skips rendering when binding hasn't been assigned yet.
   */
  fun renderHotLeaguesIfAlive(items: List<LeagueUiModel>) {
    if (!checkIfActivityNotFinishedYet()) return
    renderHotLeagues(items)
  }

  fun renderHotLeagues(hotLeagues: List<LeagueUiModel>) {
    // An empty input never clears hot leagues already shown; it shows the empty state only if none
    // were ever kept.
    if (hotLeagues.isEmpty()) {
      if (this.hotLeagues.isEmpty()) {
        binding.stateHotLeagues.showEmpty()
      }
    } else {
      this.hotLeagues.clear()
      // 筛选出热门赛事
      for (league in hotLeagues) {
        if (league.isHotLeague) {
          this.hotLeagues.add(league)
        }
      }
      // If the input has leagues but none is flagged hot, the whole hot-league section is hidden
      // rather than shown empty.
      if (this.hotLeagues.isEmpty()) {
        binding.clSearchHotLeague.gone()
      } else {
        binding.clSearchHotLeague.visible()
        binding.stateHotLeagues.showContent()
        binding.rvSearchHotLeague.setModels(this.hotLeagues)
      }
    }
  }

  fun updateQuickSideBar(letters: List<String>) {
    this.letters = letters
    binding.quickSideBarView.letters = letters
    // Each new letter set resets the highlight to the first letter.
    binding.quickSideBarView.setChoosed(0)
    binding.quickSideBarView.visible()
  }

  /**
   * True once onCreateView has assigned binding. It does not check the activity's own state.
   */
  fun checkIfActivityNotFinishedYet(): Boolean =
    ::binding.isInitialized

  fun initQuickSideBar() {
    binding.quickSideBarView.setOnQuickSideBarTouchListener(object :
      OnQuickSideBarTouchListener {
      // down/up 触摸事件
      override fun onLetterTouching(touching: Boolean) {
        // While the list scrolls, the tip's visibility is left to the scroll listener.
        if (isScrolling)
          return
        binding.quickSideBarTipsView.visibleOrInvisible(touching)
      }

      // 字母或facatory 位置 item position index 偏移量
      override fun onLetterChanged(letter: String, position: Int, y: Float) {
        binding.quickSideBarTipsView.showTip(letter, y)
        letterDistances?.let { map ->
          if (map.isEmpty()) return
          if (map.containsKey(letter)) {
            // Scroll-driven updates set isScrolling first, so they only move the tip here and
            // never scroll the list again.
            if (isScrolling) return
            // A letter key whose entry is null falls back to position -1.
            val startPosition = map[letter]?.startPosition ?: -1
            (binding.list.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
              startPosition, 0
            )
            binding.quickSideBarView.setChoosed(position)
          }
        }
      }

    })
  }

  /**
   * 启动轮训联赛
   *
   */
  fun startPollingLeagues() {
    val fragment = this@LeagueFilterFragment
    // Uses the same key that onDestroyView and pollFilterLeagues cancel. Each tick runs
    // pollFilterLeagues on this fragment.
    PollingHandler.getInstance().newBuilder(fragment, "polling_filter_leagues_api")
      .accept { pollFilterLeagues(fragment) }
      .period(5, 0, TimeUnit.SECONDS)
      .start()
  }

}
