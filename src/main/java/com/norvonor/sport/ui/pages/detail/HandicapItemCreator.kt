/*
 * Configures the inner odds list of each handicap row when its view holder is created, picking a
 * layout manager, cache size and item setup from the row's layout id. The class is a function
 * object called with a holder and view type. Each branch attaches the inner list to the fragment's
 * shared recycled view pool, so odd item views can be reused across rows. Most branches get their
 * list through the fragment's setupListView extension, while the three-list layout looks its lists
 * up by id.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.recyclerview.widget.RecyclerView
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.welvarix.sport.sdk.core.network.entities.uiModels.Market

/**
 * The fragment supplies the shared recycledViewPool and acts as the receiver that the
 * setupListView extension needs, which is why each call is wrapped in with(fragment).
 */
internal class HandicapItemCreator(
    private val fragment: MatchDetailHandicapFragment,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * viewType is matched against layout resource ids, and the when has no else branch, so any
     * other view type leaves the holder unconfigured.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        when (viewType) {
            R.layout.item_match_detail_handicap_l1c1 -> {
                val listView = with(fragment) { holder.setupListView() }
                // Cache sizes differ per layout, from 25 up to 250 for the three-column up/down
                // grid, which keeps more off-screen item views bound before they go to the shared
                // pool.
                listView.setItemViewCacheSize(50)
                listView.setRecycledViewPool(fragment.recycledViewPool)
                // Scrolling is disabled so the inner list lays out all its items and the outer
                // list does the scrolling.
                listView.linear(scrollEnabled = false).setup(OddItemL1c1Setup)
            }

            R.layout.item_match_detail_handicap_l1c2_lr -> {
                val listView = with(fragment) { holder.setupListView() }
                listView.setItemViewCacheSize(100)
                listView.setRecycledViewPool(fragment.recycledViewPool)
                // The item types and binding for this two-column grid come from the
                // OddItemL1c2LrSetup object rather than an inline block.
                listView.grid(2, scrollEnabled = false).setup(OddItemL1c2LrSetup)
            }

            R.layout.item_match_detail_handicap_l1c2_only_odds -> {
                val listView = with(fragment) { holder.setupListView() }
                listView.setItemViewCacheSize(25)
                listView.setRecycledViewPool(fragment.recycledViewPool)
                listView.grid(2, scrollEnabled = false).setup(OddItemL1c2OnlyOddsSetup)
            }

            R.layout.item_match_detail_handicap_l1c2_ud -> {
                val listView = with(fragment) { holder.setupListView() }
                listView.setItemViewCacheSize(25)
                listView.setRecycledViewPool(fragment.recycledViewPool)
                listView.grid(2, scrollEnabled = false).setup(OddItemL1c2UdSetup)
            }

            R.layout.item_match_detail_handicap_l1c3_ud -> {
                val listView = with(fragment) { holder.setupListView() }
                listView.setItemViewCacheSize(250)
                listView.setRecycledViewPool(fragment.recycledViewPool)
                listView.grid(3, scrollEnabled = false).setup(OddItemL1c3UdSetup)
            }

            R.layout.item_match_detail_handicap_l1c3_only_odds -> {
                val listView = with(fragment) { holder.setupListView() }
                listView.setItemViewCacheSize(50)
                listView.setRecycledViewPool(fragment.recycledViewPool)
                // Inline setup: stable ids let RecyclerView match Market.Odd items across data
                // changes, and each odd is bound to a single layout.
                listView.grid(3, scrollEnabled = false).setup {
                    setHasStableIds(true)
                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c3_only_odds)
                }
            }

            R.layout.item_match_detail_handicap_l1c4_ud -> {
                val listView = with(fragment) { holder.setupListView() }
                listView.setItemViewCacheSize(50)
                listView.setRecycledViewPool(fragment.recycledViewPool)
                listView.grid(4, scrollEnabled = false).setup {
                    setHasStableIds(true)
                    addType<Market.Odd>(R.layout.view_type_odd_item_l1c4_ud)
                }
            }

            // Three stacked non-scrolling grids sharing the fragment's view pool
            R.layout.item_match_detail_handicap_l1c3_list3 -> {
                // Nested scrolling is turned off and setHasFixedSize declares that adapter changes
                // do not resize the list itself, so RecyclerView can skip relayout of the list's
                // own bounds.
                holder.findView<RecyclerView>(R.id.list_top).apply {
                    setNestedScrollingEnabled(false)
                    setItemViewCacheSize(50)
                    setHasFixedSize(true)
                    setRecycledViewPool(fragment.recycledViewPool)
                    grid(3, scrollEnabled = false).setup {
                        setHasStableIds(true)
                        addType<Market.Odd>(R.layout.view_type_odd_item_l1c3_ud)
                    }
                }
                holder.findView<RecyclerView>(R.id.list_mid).apply {
                    setNestedScrollingEnabled(false)
                    setItemViewCacheSize(50)
                    setHasFixedSize(true)
                    setRecycledViewPool(fragment.recycledViewPool)
                    grid(3, scrollEnabled = false).setup {
                        setHasStableIds(true)
                        addType<Market.Odd>(R.layout.view_type_odd_item_l1c3_ud)
                    }
                }
                holder.findView<RecyclerView>(R.id.list_bottom).apply {
                    setNestedScrollingEnabled(false)
                    setItemViewCacheSize(50)
                    setHasFixedSize(true)
                    setRecycledViewPool(fragment.recycledViewPool)
                    // The bottom list takes its setup from OddItemL1c3UdCopySetup, whereas the top
                    // and middle lists configure the same item layout inline.
                    grid(3, scrollEnabled = false).setup(OddItemL1c3UdCopySetup)
                }
            }
        }
    }
}
