/*
 * Configures the nested champions adapter for one parent row. It enables stable IDs and maps
 * BetItem models to the odds layout and String models to the see-more layout. Binding goes to
 * ChampionsOnBindAction and taps on iv_more go to ChampionsFastClickAction, and both share the
 * fragment.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.recyclerview.widget.RecyclerView
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetItem

/**
 * 冠军盘口嵌套 Adapter Setup 回调
 * 处理冠军盘口列表的 RecyclerView Adapter 配置
 */
internal class ChampionsAdapterSetup(
    private val fragment: MatchListFragment
) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // 1. setHasStableIds(true) - 启用稳定 ID
        adapter.setHasStableIds(true)

        // 2. 添加数据类型映射
        adapter.addType<BetItem>(R.layout.view_type_champions_league)
        // A String model marks the expand/collapse row, and its exact text decides which icon
        // ChampionsOnBindAction shows.
        adapter.addType<String>(R.layout.item_champions_see_more)

        // 3. onBind 绑定视图数据
        adapter.onBind(ChampionsOnBindAction(fragment))

        // 4. onFastClick 处理展开/收起点击
        adapter.onFastClick(
            R.id.iv_more,
            block = ChampionsFastClickAction(fragment)
        )
    }
}
