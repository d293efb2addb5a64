/*
 * Shows search results for the parent search page in a list with three row layouts: sport headers,
 * league headers and matches. The parent calls showSkeleton while a search runs, then
 * showEventsAndMarkets or showLeagues with the result. Each of these returns without effect until
 * the binding exists; otherwise it hides the skeleton, switches between the empty and content
 * states, sets the total event count and hands the models to the adapter. Tapping a match asks the
 * parent SearchFragment to serialize it and routes to the match detail page, and lifting a finger
 * off the list hides the parent's keyboard.
 */
package com.norvonor.sport.ui.pages.searchfilter.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvonor.runtime.QYApp
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.extension.android.gone
import com.norvonor.runtime.extension.android.visible
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentSearchResultBinding
import com.norvonor.sport.ui.utils.ShimmerUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsExpandItem
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

class SearchResultFragment : BaseFragment() {
  lateinit var binding: FragmentSearchResultBinding

  var searchKeyWords: String = ""

  private fun initAdapter() {
    binding.list.apply {
      setHasFixedSize(true)
      // Converts 30dp to pixels for the bottom padding; at density 3.0 this gives 90px.
      val bottomPadding = (30 * resources.displayMetrics.density).toInt()
      this.setPadding(
        0,
        0,
        0,
        bottomPadding
      )

      // Lets rows scroll through the padding area, so the last row can be lifted above the bottom
      // edge instead of being clipped.
      this.clipToPadding = false

      linear().setup {
        addType<EventsAndMarketsExpandItem>(R.layout.item_seach_sport_title)
        addType<LeagueUiModel>(R.layout.item_seach_league_title)
        addType<EventUiModel>(R.layout.item_seach_match)

        onBind {
          when (itemViewType) {
            R.layout.item_seach_sport_title -> {
              val model = getModel<EventsAndMarketsExpandItem>()
              findView<ImageView>(R.id.iv_league_icon).apply {
                when {
                  // Matches the sport name by substring; any other sport gets the generic icon.
                  model.sportName.contains("足球") -> setImageResource(R.mipmap.ic_football)
                  model.sportName.contains("篮球") -> setImageResource(R.mipmap.ic_basketball)
                  else -> setImageResource(R.mipmap.ic_other)
                }
              }
            }

            R.layout.item_seach_match -> {
              val model = getModel<EventUiModel>()
              val matchDetailView = findView<ConstraintLayout>(R.id.action_nav_match_detail)
              val dividerLine = findView<View>(R.id.divider_line)
              // The nearest league header above this match
              val lastOfMatchesAndMarkets = adapter.models
                ?.take(
                  layoutPosition + 1
                )
                ?.lastOrNull {
                  it is LeagueUiModel
                }
              val lastLeagueItem =
                lastOfMatchesAndMarkets as? LeagueUiModel
              val lastMatchItem = lastLeagueItem?.itemSublist?.lastOrNull()
              // Identity comparison, so only the exact last object in the league's sublist counts.
              // With models [League A, m1, m2] and m2 at position 2, take(3) finds League A; if
              // its sublist ends with m2, that row gets the rounded background and no divider.
              if (lastMatchItem === model) {
                matchDetailView.setBackgroundResource(R.drawable.shape_common_blf10_bg)
                dividerLine.visibility = View.GONE
              } else {
                matchDetailView.setBackgroundResource(R.drawable.shape_common_0_bg)
                dividerLine.visibility = View.VISIBLE
              }
            }
          }
        }

        onClick(R.id.action_nav_match_detail) {
          val model = getModel<EventUiModel>()
          // The click path casts parentFragment directly, so this fragment has to be hosted by a
          // SearchFragment.
          val parentSearchFragment = parentFragment as SearchFragment
          val parameters = parentSearchFragment.uiHelper.serializeEvent(model)
          QYApp.appRouter.build("/matches_page/detail")
            .withSerializable("markets_request", parameters)
            .withParcelable("param_league_ui_model", model)
            .navigation()
        }
      }
    }
  }

  private fun listeners() {
    // Hide the soft keyboard of the parent search page when a touch on the list ends
    binding.list.setOnTouchListener { _, event ->
      if (event.action == MotionEvent.ACTION_UP) {
        val searchFragment = parentFragment as? SearchFragment
        if (searchFragment != null && searchFragment.keyboardUtils.isKeyboardShowing) {
          searchFragment.hideKeyboard()
        }
      }
      // Returning false leaves the event unconsumed, so scrolling and row clicks still work.
      false
    }
  }

  fun isBindingReady(): Boolean {
    // The binding is assigned in onCreateView, so calls that arrive before the view is created are
    // ignored by every guarded method.
    return ::binding.isInitialized
  }

  fun showEventsAndMarkets(item: EventsAndMarketsUiModel) {
    if (isBindingReady()) {
      hideSkeleton()

      if (item.items!!.isEmpty()) {
        binding.state.showEmpty()
        binding.count.gone()
      } else {
        binding.state.showContent()
        binding.count.visible()

        // Sums eventCount over every league of every sport; two sports whose leagues hold 3, 2 and
        // 4 events give 9.
        val totalEventsCount = item.items!!.sumOf { sport ->
          sport.leagues().sumOf { it.eventCount }
        }

        binding.count.text =
          getString(com.norvonor.sport.R.string.search_events_count).format(totalEventsCount)
      }
      binding.list.setModels(item.items)
    }
  }

  fun showLeagues(items: List<LeagueUiModel>?) {
    if (isBindingReady()) {
      hideSkeleton()

      // A null list is not treated as empty: it takes the content branch, shows a count of 0 and
      // passes null to the adapter.
      if (items?.isEmpty() == true) {
        binding.state.showEmpty()
        binding.count.gone()
      } else {
        binding.state.showContent()
        binding.count.visible()

        val totalEventsCount = items?.sumOf {
          it.eventCount
        } ?: 0

        binding.count.text =
          getString(com.norvonor.sport.R.string.search_events_count).format(totalEventsCount)
      }

      binding.list.setModels(items)
    }
  }

  fun showSkeleton() {
    if (isBindingReady()) {
      with(binding.layoutSkeleton) {
        // While the shimmer runs, the state layout and the count are hidden; hideSkeleton restores
        // only the state layout and leaves the count to the show methods.
        root.visible()
        binding.state.gone()
        binding.count.gone()
        ShimmerUtils.startShimmers(
          root
        )
      }
    }
  }

  /**
   * Unguarded, so callers must check isBindingReady first, as both show methods do.
   */
  private fun hideSkeleton() {
    with(binding.layoutSkeleton) {
      root.gone()
      binding.state.visible()
      ShimmerUtils.stopShimmers(root)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentSearchResultBinding.inflate(
      inflater,
      container,
      false
    )
    // Ties data binding updates to the view's lifecycle rather than the fragment's.
    binding.lifecycleOwner = viewLifecycleOwner
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    listeners()
    // Both calls use the binding, which exists only after onCreateView.
    initAdapter()
  }

  override fun onStop() {
    if (isBindingReady()) {
      // Stops the shimmer animation when the fragment is no longer visible.
      ShimmerUtils.stopShimmers(binding.layoutSkeleton.root)
    }
    super.onStop()
  }
}
