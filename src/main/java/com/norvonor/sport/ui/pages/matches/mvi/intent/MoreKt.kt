/*
 * Turns a load-more intent into a flow of More changes: Loading comes first, then one change per
 * result of the view model's remote flow, and Fail if that flow throws.
 */
package com.norvonor.sport.ui.pages.matches.mvi.intent

import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal fun EventsAndMarketsIntent.MoreIntent.toPartialChangeFlow(vm: MatchListViewModel2): Flow<More> {
    return vm
        .remoteEventsAndMarketsFlow(getRequestValue())
        .map {
            // Empty items become Fail, so existing data stays; a null uiModel makes the !! throw,
            // and catch turns that into Fail.
            if (it.uiModel?.items?.isEmpty() == true) {//没有更多数据时
                More.Fail("no more data!") //错误时添加错误消息内容
            } else More.Success(it.uiModel!!)//否则走成功分支
        }
        .onStart { emit(More.Loading) }
        .catch { emit(More.Fail("load more failed by ${it.message}")) }
}
