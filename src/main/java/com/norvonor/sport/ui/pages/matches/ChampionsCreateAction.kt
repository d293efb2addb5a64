/*
 * Runs when the outer match list creates a view holder, and acts only on holders with the
 * champions league layout. Their inner list is tuned and given the fragment's shared view pool. It
 * is laid out vertically with its own scrolling off, and its adapter is built by
 * ChampionsAdapterSetup and stored on the fragment.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.recyclerview.widget.RecyclerView
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

/**
 * Champions 列表 ViewHolder 创建动作
 * 在 ViewHolder 创建时配置 Champions RecyclerView 的嵌套 Adapter
 *
 * 功能:
 * - 配置 list RecyclerView 的性能参数
 * - 创建嵌套的 BindingAdapter（championsAdapter）
 * - 设置 championsAdapter 的 setup 回调，处理冠军盘口赔率的展示和交互
 */
class ChampionsCreateAction(
    private val fragment: MatchListFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        if (viewType == R.layout.item_match_list_champions_league) {
            val list = holder.findView<RecyclerView>(R.id.list)

            list.apply {
                isNestedScrollingEnabled = false
                setHasFixedSize(true)
                setItemViewCacheSize(50)
                // Sharing the fragment's pool lets inner rows be reused across all champions
                // holders.
                setRecycledViewPool(fragment.recycledViewPool)
            }

            // Each new champions holder overwrites this field, so it points to the most recently
            // created inner adapter.
            fragment.championsAdapter = list.linear(
                orientation = RecyclerView.VERTICAL,
                scrollEnabled = false
            ).setup(
                ChampionsAdapterSetup(fragment)
            )
        }
    }
}
