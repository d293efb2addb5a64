/*
 * Pager tab title that shows a background drawable only while selected and keeps 10 dp side
 * padding in both states. Both methods call the base title view first, which handles its own
 * selection change.
 */
package com.live.shuoqiudi.widget

import android.content.Context
import com.live.shuoqiudi.R
import com.live.shuoqiudi.utils.SystemUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * The context must not be null; the !! throws otherwise.
 */
class VideoPagerTitleView(context: Context?) : SimplePagerTitleView(context!!) {
    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        val sidePadding = SystemUtils.dp2px(context, 10f)
        setPadding(sidePadding, 0, sidePadding, 0)
        // Resource 0 removes the background set in onSelected.
        setBackgroundResource(0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setBackgroundResource(R.drawable.video_top_tab_select)
        val sidePadding = SystemUtils.dp2px(context, 10f)
        setPadding(sidePadding, 0, sidePadding, 0)
    }
}
