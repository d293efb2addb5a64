/*
 * Binds each row of the match-detail handicap list, switching on the row's layout id to pick a
 * view binding, push the row's Market into it and fill its nested odds lists. Title rows get a
 * top-marker icon and a background chosen from topKeyId and the current platform identifier.
 * Handicap rows give their nested RecyclerView the market's odds and, when that list uses a
 * GridLayoutManager, install a span lookup built from the same market. getViewBinding creates a
 * binding by reflection on the first bind of a holder and reuses the cached one afterwards.
 */
package com.norvonor.sport.ui.pages.detail

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.norvonor.sport.BR
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.norvonor.sport.databinding.ItemMatchDetailBettypeTitleBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2LrBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2OnlyOddsBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c2UdBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3OnlyOddsBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c3UdBinding
import com.norvonor.sport.databinding.ItemMatchDetailHandicapL1c4UdBinding
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market
import java.lang.reflect.InvocationTargetException
import kotlin.jvm.functions.Function1

class MatchDetailHandicapBinder(private val fragment: MatchDetailHandicapFragment) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // The view type is the row's layout resource id; an id not listed here leaves the holder
        // untouched.
        when(holder.itemViewType) {
            R.layout.item_match_detail_bettype_title -> {
                val binding = getViewBinding<ItemMatchDetailBettypeTitleBinding>(holder)
                binding?.run {
                    // The model is cast without a check, so a title row whose model is not a
                    // Market throws ClassCastException.
                    val market = holder.getModel<Any?>() as Market
                    val ivSetTop = holder.findView<ImageView>(R.id.iv_set_top)
                    // A topKeyId of -1 selects the outlined icon; any other value, including 0,
                    // selects the filled icon, and its drawable depends on whether the platform is
                    // FB.
                    if (market.topKeyId != -1) {
                        if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                            ivSetTop.setImageResource(R.drawable.ic_set_top_fb)
                        } else {
                            ivSetTop.setImageResource(R.drawable.ic_set_top)
                        }
                    } else {
                        ivSetTop.setImageResource(R.drawable.ic_set_top_outlined)
                    }
                    setVariable(BR.m, market)
                    // executePendingBindings evaluates the new m at once instead of waiting for
                    // the scheduled rebind, so the data-bound views show this market straight
                    // away.
                    executePendingBindings()
                }
                // This is set outside binding?.run, so the title background is applied even when
                // getViewBinding returns null.
                val actionBettypeTitle = holder.findView<View>(R.id.action_bettype_title)
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) {
                    actionBettypeTitle.setBackgroundResource(R.drawable.shape_ffffff_e4f3fc_linear)
                } else {
                    actionBettypeTitle.setBackgroundResource(R.drawable.bg_handicap_title)
                }
            }
            // The single-row layout uses no view binding; only the nested list's models are
            // replaced.
            R.layout.item_match_detail_handicap_l1c1 -> {
                val market = holder.getModel<Any?>() as Market.Handicap
                val list = holder.findView<RecyclerView>(R.id.list)
                // models is the BRV extension that hands the odds list to the nested
                // RecyclerView's adapter.
                list.models = market.oddList
            }
            // The six l1c2, l1c3 and l1c4 branches follow one pattern and differ only in binding
            // class: bind m, fill the nested list, then install a span lookup.
            R.layout.item_match_detail_handicap_l1c2_only_odds -> {
                val binding = getViewBinding<ItemMatchDetailHandicapL1c2OnlyOddsBinding>(holder)
                binding?.run {
                    val market = holder.getModel<Any?>() as Market.Handicap
                    setVariable(BR.m, market)
                    executePendingBindings()

                    val list = holder.findView<RecyclerView>(R.id.list)
                    list.models = market.oddList
                    val gridLayoutManager = list.layoutManager
                    // The lookup is replaced on each bind so it is built from this row's market;
                    // if the layout manager is not a GridLayoutManager, no lookup is set.
                    if (gridLayoutManager is GridLayoutManager) {
                        gridLayoutManager.spanSizeLookup = HandicapSpanSizeLookup(market)
                    }
                }
            }
            // Same steps as the branch above, with the left-right l1c2 binding.
            R.layout.item_match_detail_handicap_l1c2_lr -> {
                val binding = getViewBinding<ItemMatchDetailHandicapL1c2LrBinding>(holder)
                binding?.run {
                    val market = holder.getModel<Any?>() as Market.Handicap
                    setVariable(BR.m, market)
                    executePendingBindings()

                    val list = holder.findView<RecyclerView>(R.id.list)
                    list.models = market.oddList
                    val gridLayoutManager = list.layoutManager
                    if (gridLayoutManager is GridLayoutManager) {
                        gridLayoutManager.spanSizeLookup = HandicapSpanSizeLookup(market)
                    }
                }
            }
            // Same steps, with the up-down l1c2 binding.
            R.layout.item_match_detail_handicap_l1c2_ud -> {
                val binding = getViewBinding<ItemMatchDetailHandicapL1c2UdBinding>(holder)
                binding?.run {
                    val market = holder.getModel<Any?>() as Market.Handicap
                    setVariable(BR.m, market)
                    executePendingBindings()
                    val list = holder.findView<RecyclerView>(R.id.list)
                    list.models = market.oddList

                    val gridLayoutManager = list.layoutManager
                    if (gridLayoutManager is GridLayoutManager) {
                        gridLayoutManager.spanSizeLookup =  HandicapSpanSizeLookup(market)
                    }
                }
            }
            // Same steps, with the up-down l1c3 binding.
            R.layout.item_match_detail_handicap_l1c3_ud -> {
                val binding = getViewBinding<ItemMatchDetailHandicapL1c3UdBinding>(holder)
                binding?.run {
                    val market = holder.getModel<Any?>() as Market.Handicap
                    setVariable(BR.m, market)
                    executePendingBindings()

                    val list = holder.findView<RecyclerView>(R.id.list)
                    list.models = market.oddList
                    val gridLayoutManager = list.layoutManager
                    if (gridLayoutManager is GridLayoutManager) {
                        gridLayoutManager.spanSizeLookup = HandicapSpanSizeLookup(market)
                    }
                }
            }
            R.layout.item_match_detail_handicap_l1c3_only_odds -> {
                val binding = getViewBinding<ItemMatchDetailHandicapL1c3OnlyOddsBinding>(holder)
                binding?.run {
                    val market = holder.getModel<Any?>() as Market.Handicap
                    setVariable(BR.m, market)
                    executePendingBindings()

                    val list = holder.findView<RecyclerView>(R.id.list)
                    list.models = market.oddList
                    val gridLayoutManager = list.layoutManager
                    if (gridLayoutManager is GridLayoutManager) {
                        gridLayoutManager.spanSizeLookup = HandicapSpanSizeLookup(market)
                    }
                }
            }
            // Same steps, with the up-down l1c4 binding.
            R.layout.item_match_detail_handicap_l1c4_ud -> {
                val binding = getViewBinding<ItemMatchDetailHandicapL1c4UdBinding>(holder)
                binding?.run {
                    val market = holder.getModel<Any?>() as Market.Handicap
                    setVariable(BR.m, market)
                    executePendingBindings()

                    val list = holder.findView<RecyclerView>(R.id.list)
                    list.models = market.oddList
                    val gridLayoutManager = list.layoutManager
                    if (gridLayoutManager is GridLayoutManager) {
                        gridLayoutManager.spanSizeLookup = HandicapSpanSizeLookup(market)
                    }
                }
            }
            // Three stacked lists take their odds from oddListNesting entries 1, 2 and 3; entry 0
            // is not read by this branch.
            R.layout.item_match_detail_handicap_l1c3_list3 -> {
                val market = holder.getModel<Any?>() as Market.Handicap
                val specialHandicapOddNesting = market.oddListNesting
                // A null or empty nesting skips all three lists, leaving whatever models they
                // already had; a non-empty nesting must hold at least four entries, or reading
                // index 3 throws.
                if (!specialHandicapOddNesting.isNullOrEmpty()) {
                    val listTop = holder.findView<RecyclerView>(R.id.list_top)
                    listTop.models = market.oddListNesting!![1]
                    val gridLayoutManagerListTop = listTop.layoutManager
                    if (gridLayoutManagerListTop is GridLayoutManager) {
                        // Each of the three lists gets its own lookup class, all built from the
                        // same market.
                        gridLayoutManagerListTop.spanSizeLookup = ListTopSpanSizeLookup(market)
                    }
                    val listMid = holder.findView<RecyclerView>(R.id.list_mid)
                    listMid.models = market.oddListNesting!![2]
                    val gridLayoutManagerListMid = listMid.layoutManager
                    if (gridLayoutManagerListMid is GridLayoutManager) {
                        gridLayoutManagerListMid.spanSizeLookup = ListMidSpanSizeLookup(market)
                    }
                    val listBottom = holder.findView<RecyclerView>(R.id.list_bottom)
                    listBottom.models = market.oddListNesting!![3]
                    val gridLayoutManagerListBottom = listBottom.layoutManager
                    if (gridLayoutManagerListBottom is GridLayoutManager) {
                        gridLayoutManagerListBottom.spanSizeLookup = ListBottomSpanSizeLookup(market)
                    }
                }
            }
        }
    }

    // Reuses the holder's cached binding, or binds the item view reflectively; null when the binding doesn't match.
    private inline fun <reified B : ViewBinding> getViewBinding(holder: BindingAdapter.BindingViewHolder): B? {
        // holder.viewBinding caches the binding, so the reflective lookup runs only on the first
        // bind of each holder.
        return if (holder.viewBinding == null) {
            try {
                // bind(View) is a static factory on generated ViewBinding classes, hence invoke
                // with a null receiver; the reified B makes its class reachable, and as? yields
                // null if the result is not a B.
                val binding = B::class.java.getMethod("bind", View::class.java).invoke(null, holder.itemView) as? B
                // A null result is stored as null, so the reflective lookup is tried again on the
                // next bind.
                holder.viewBinding = binding
                binding
            } catch (e: InvocationTargetException) {
                null
            }
        } else {
            // A cached binding of another class yields null here, so the caller's binding?.run
            // block is skipped.
            holder.viewBinding as? B
        }
    }
}
