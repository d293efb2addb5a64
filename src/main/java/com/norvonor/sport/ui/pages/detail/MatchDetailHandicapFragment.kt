/*
 * Shows one page of a match's betting markets as a list of title rows and handicap rows, and each
 * handicap row holds its own inner list of odds. The parent MatchDetailFragment hands in the
 * markets through setPageData before the view exists. onViewCreated then builds the list in
 * initAdapter and fills it only when this page is the parent's selected page. Later data arrives
 * through updateMarkets, either called directly or taken from the parent's pendingMarkets in
 * onResume. Drag state is written into the parent's model so that a UI model held back during
 * scrolling is applied once the list stops.
 */
package com.norvonor.sport.ui.pages.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.sport.BR
import com.norvonor.sport.R
import com.norvonor.sport.databinding.FragmentMatchDetailHandicapBinding
import com.norvonor.sport.ui.pages.detail.decoration.HandicapItemDecoration
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.statelayout.Status
import com.welvarix.sport.sdk.core.common.RecyclerViewLayoutStyle
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import java.lang.reflect.InvocationTargetException

@StabilityInferred(parameters = 0)
class MatchDetailHandicapFragment : BaseFragment() {
    /**
     * Backing list for the adapter. adapter.models is assigned this same list, and the set-top
     * click reorders it in place.
     */
    private val markets = mutableListOf<Market>()

    lateinit var binding: FragmentMatchDetailHandicapBinding
    lateinit var adapter: BindingAdapter
    /**
     * Stays -1 until setPageData runs, and is compared with the parent's currentPageSelected to
     * decide whether this page fills its list.
     */
    var pageIndex = -1
    var isFirstLoad = true

    /**
     * Cleared in initAdapter and onDestroyView, so views kept from an earlier view hierarchy are
     * dropped before the new list uses the pool.
     */
    internal val recycledViewPool: RecyclerView.RecycledViewPool by lazy {
        RecyclerView.RecycledViewPool()
    }

    @Suppress("PropertyName")
    private lateinit var _parentFragment: MatchDetailFragment

    private fun initAdapter() {
        recycledViewPool.clear()
        // The adapter uses layout ids as view types, so each call caps how many recycled views of
        // that row or odd-cell layout the pool keeps.
        recycledViewPool.setMaxRecycledViews(R.layout.item_match_detail_handicap_l1c1, 25)
        recycledViewPool.setMaxRecycledViews(R.layout.item_match_detail_handicap_l1c3_ud, 100)
        // note: ODD LAYOUT
        recycledViewPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c1, 50)
        recycledViewPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c2_lr, 100)
        recycledViewPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c2_ud, 25)
        recycledViewPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c2_only_odds, 25)
        recycledViewPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c3_ud, 300)
        recycledViewPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c3_only_odds, 50)
        recycledViewPool.setMaxRecycledViews(R.layout.view_type_odd_item_l1c4_ud, 50)
        binding.list.addItemDecoration(HandicapItemDecoration())
        // With no item animator, replacing the models does not run change animations on the rows.
        binding.list.setItemAnimator(null)
        binding.list.setRecycledViewPool(recycledViewPool)
        binding.list.setHasFixedSize(true)
        binding.list.setItemViewCacheSize(50)
        // Create a RecyclerView.OnScrollListener
        val onScrollListener: RecyclerView.OnScrollListener =
            object : RecyclerView.OnScrollListener() {
                // When scrolling settles, a UI model held back while dragging is passed to the
                // activity's uiHelper.refreshEvent. It is then cleared whether or not the activity
                // is a MatchDetailActivity.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // scrolling has stopped
                        if (_parentFragment.model.isScrolling) {
                            _parentFragment.model.isScrolling = false
                            _parentFragment.model.latestUiModelForLooperMayBeNull?.let {
                                (_parentFragment.activity as? MatchDetailActivity)?.uiHelper?.refreshEvent(
                                    it
                                )
                            }
                            _parentFragment.model.latestUiModelForLooperMayBeNull = null
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (_parentFragment.model.isScrolling.not()) {
                            _parentFragment.model.isScrolling = true
                        }
                    }
                }
            }
        // Set the OnScrollListener to the RecyclerView
        binding.list.addOnScrollListener(onScrollListener)

        adapter = binding.list.linear().setup {
            setHasStableIds(true)
            // Market rows use the title layout. A Market.Handicap picks its row layout from its
            // recyclerViewLayoutStyle, for example THREE_COLUMNS_UD gives
            // item_match_detail_handicap_l1c3_ud, and any unlisted style gives
            // item_match_detail_handicap_l1c2_lr.
            addType<Market>(R.layout.item_match_detail_bettype_title)
            addType<Market.Handicap> {
                when (recyclerViewLayoutStyle) {
                    RecyclerViewLayoutStyle.SINGLE_COLUMN -> R.layout.item_match_detail_handicap_l1c1 //SINGLE COLUMN
                    RecyclerViewLayoutStyle.TWO_COLUMNS_UD -> R.layout.item_match_detail_handicap_l1c2_ud //TWO_COLUMNS_UD
                    RecyclerViewLayoutStyle.TWO_COLUMNS_ONLY_ODDS -> R.layout.item_match_detail_handicap_l1c2_only_odds //TWO_COLUMNS_ONLY_ODDS
                    RecyclerViewLayoutStyle.THREE_COLUMNS_UD -> R.layout.item_match_detail_handicap_l1c3_ud //THREE_COLUMNS_UD
                    RecyclerViewLayoutStyle.THREE_COLUMNS_ONLY_ODDS -> R.layout.item_match_detail_handicap_l1c3_only_odds //THREE_COLUMNS_ONLY_ODDS
                    RecyclerViewLayoutStyle.THREE_COLUMNS_THREE_LISTVIEWS -> R.layout.item_match_detail_handicap_l1c3_list3 //THREE_COLUMNS_THREE_LISTVIEWS
                    RecyclerViewLayoutStyle.FOUR_COLUMNS_UD -> R.layout.item_match_detail_handicap_l1c4_ud //FOUR_COLUMNS_UD
                    else -> R.layout.item_match_detail_handicap_l1c2_lr
                }
            }
            // Runs once per new view holder with the view type in it. Each handicap row layout is
            // mapped to the matching odd-cell layout, for example l1c4_ud to
            // view_type_odd_item_l1c4_ud. The l1c3_list3 row falls to the else branch and gets
            // view_type_odd_item_l1c2_lr.
            onCreate {
                // handicap rows hold an inner list of odds
                if (it != R.layout.item_match_detail_bettype_title) {
                    val oddLayout = when (it) {
                        R.layout.item_match_detail_handicap_l1c1 -> R.layout.view_type_odd_item_l1c1
                        R.layout.item_match_detail_handicap_l1c2_ud -> R.layout.view_type_odd_item_l1c2_ud
                        R.layout.item_match_detail_handicap_l1c2_only_odds -> R.layout.view_type_odd_item_l1c2_only_odds
                        R.layout.item_match_detail_handicap_l1c3_ud -> R.layout.view_type_odd_item_l1c3_ud
                        R.layout.item_match_detail_handicap_l1c3_only_odds -> R.layout.view_type_odd_item_l1c3_only_odds
                        R.layout.item_match_detail_handicap_l1c4_ud -> R.layout.view_type_odd_item_l1c4_ud
                        else -> R.layout.view_type_odd_item_l1c2_lr
                    }
                    setupListView().setup {
                        addType<Any>(oddLayout)
                    }
                }
            }
            // Title rows keep the adapter's default binding; only handicap rows need the manual
            // binding that also fills the inner list.
            onBind {
                if (getModel<Any>() is Market.Handicap) {
                    handleBindingHandicap<ViewDataBinding>()
                }
            }
            onFastClick(
                R.id.action_bettype_title,
                R.id.action_set_top
            ) {
                when (it) {
                    R.id.action_bettype_title -> expandOrCollapse()
                    // Moves the clicked market to the front and reassigns the list, for example
                    // [A, B, C] becomes [C, A, B] after clicking C.
                    R.id.action_set_top -> {
                        val market = getModel<Market>()
                        markets.remove(market)
                        markets.add(0, market)
                        this@setup.models = markets
                    }
                }
            }
        }

        // When this page is not the selected one, nothing is shown here; content arrives later
        // through updateMarkets.
        if (markets.isNotEmpty()) {
            if (_parentFragment.currentPageSelected == pageIndex) {
                if (_parentFragment.model.hasLocalCachedData.not()) {
                    // Without locally cached data, the first fill waits 500 ms on the state layout
                    // before showing content and clearing the parent's loading flag.
                    binding.state.postDelayed({
                        adapter.models = markets
                        binding.state.showContent()
                        _parentFragment.model.isLoading = false
                    }, 500)
                } else {
                    adapter.models = markets
                    binding.state.showContent()
                    _parentFragment.model.isLoading = false
                }
            }
        } else {
            // With no markets the empty state is shown, and the app bar is expanded if the
            // activity's pager is on page 0.
            _parentFragment.model.isLoading = false
            binding.state.showEmpty()
            val detailActivity = activity as MatchDetailActivity
            if (detailActivity.getPagerAdapterCurrentPage() == 0) {
                detailActivity.setAppBarExpanded()
            }
        }
    }

    private fun listeners() {
        if (_parentFragment.currentPageSelected == pageIndex) {
            _parentFragment.model.hasLocalCachedData
        }
    }

    /**
     * Returns true only when it actually switched the state layout. For example, showContent =
     * true while the status is already CONTENT returns false and changes nothing.
     */
    fun checkIfStateChanged(showContent: Boolean): Boolean {
        return when {
            showContent -> {
                if (binding.state.status != Status.CONTENT) {
                    binding.state.showContent()
                    true
                } else {
                    false
                }
            }
            else -> {
                if (binding.state.status != Status.EMPTY) {
                    binding.state.showEmpty()
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Turns off nested scrolling on a row's inner odds list, so drags are handled by the outer
     * list.
     */
    fun BindingAdapter.BindingViewHolder.setupListView(): RecyclerView {
        return findView<RecyclerView>(R.id.list).apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Reuses the holder's cached viewBinding, or else calls a static bind(View) on T by reflection
     * and caches the result. If that call throws InvocationTargetException, the binding is null
     * and the row is left unbound.
     */
    inline fun <reified T : ViewDataBinding?> BindingAdapter.BindingViewHolder.handleBindingHandicap() {
        val binding = viewBinding ?: try {
            val bind = T::class.java.getMethod("bind", View::class.java)
                .invoke(null, itemView) as T
            viewBinding = bind
            bind
        } catch (e: InvocationTargetException) {
            null
        }
        if (binding != null) {
            val handicap = getModel<Market.Handicap>()
            (binding as ViewDataBinding).setVariable(BR.m, handicap)
            binding.executePendingBindings()
            val list = findView<RecyclerView>(R.id.list)
            // The inner list gets the handicap's oddList. A grid layout's span lookup is replaced
            // on every bind, so it delegates to the handicap currently bound to this row.
            list.models = handicap.oddList
            val layout = list.layoutManager
            if (layout is GridLayoutManager) {
                layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return handicap.getSpanSizeLookup(position)
                    }
                }
            }
        }
    }

    /**
     * Copies the given markets into this fragment's own list and does not touch the adapter;
     * initAdapter uses the list later.
     */
    fun setPageData(
        parentFragment: MatchDetailFragment,
        marketList: List<Market>,
        pageIndex: Int
    ) {
        _parentFragment = parentFragment
        this@MatchDetailHandicapFragment.pageIndex = pageIndex
        markets.clear()
        markets.addAll(marketList)
    }

    /**
     * Before the adapter exists, this only stores the markets. After it exists, it also swaps the
     * models and shows either the content or the empty state.
     */
    fun updateMarkets(marketList: List<Market>) {
        this@MatchDetailHandicapFragment.markets.clear()
        this@MatchDetailHandicapFragment.markets.addAll(marketList)
        if (::adapter.isInitialized) {
            if (markets.isNotEmpty()) {
                adapter.models = markets
                binding.state.showContent()
            } else {
                binding.state.showEmpty()
            }
        }
    }

    /**
     * Needs the view and adapter to exist, since both binding and adapter are lateinit.
     */
    fun resetList() {
        binding.list.scrollToPosition(0)
        adapter.notifyDataSetChanged()
    }

    /**
     * Runs the block with the activity as MatchDetailActivity only when it is one; otherwise it
     * does nothing.
     */
    inline fun FragmentActivity.asMatchDetailActivity(block: MatchDetailActivity.() -> Unit) {
        takeIf { it is MatchDetailActivity }?.run { block((this as MatchDetailActivity)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Using the view's lifecycle owner ties the binding's observers to the view, not to the
        // fragment instance.
        binding = FragmentMatchDetailHandicapBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recycledViewPool.clear()
    }

    /**
     * Applies the parent's pending markets once and then clears them, so the first page of this
     * type to resume takes them.
     */
    override fun onResume() {
        super.onResume()
        _parentFragment.pendingMarkets?.apply {
            updateMarkets(this)
        }
        _parentFragment.pendingMarkets = null
    }

    /**
     * listeners and initAdapter both read _parentFragment, and initAdapter also needs the binding
     * inflated in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listeners()
        initAdapter()
    }
}
