/*
 * Handles a date tab switch. It cancels the pending events job, pauses this platform's
 * events-and-markets polling for a delayed resume and moves the selected position. If the request
 * allows local data and its data store file exists under sport_sdk_apis, the rows stay and an
 * events_api refresh is queued. Otherwise the list is cleared and the page shows loading.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.sport.ui.utils.getDataStoreFileNameSafe
import com.drake.brv.utils.models
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.work.isFileExistsInInternalStorage

/**
 * 日期 Tab 选中监听器
 * 处理用户切换日期 Tab 时的数据加载逻辑
 */
class DateTabSelectAction(
    private val fragment: MatchListFragment,
    private val platForm: String
) : (Int) -> Unit {

    override fun invoke(index: Int) {
        // 1. 取消旧日期的延迟任务
        fragment.apiEventsDelayJob?.cancel()

        // 2. 暂停轮询，稍后恢复
        fragment.pauseAndDelayResumePolling(platForm + "_polling_events_and_markets_api")

        // 3. 更新选中的日期
        fragment.uiHelper.updateCurrentPosition(index)

        // 4. 检查是否有本地缓存数据
        val eventsAndMarketsRequest = fragment.model.eventsAndMarketsRequest
        // When fetchLocalData is false no file is checked, so the list is always cleared and the
        // loading state is shown.
        val isFileExist = if (eventsAndMarketsRequest.fetchLocalData) {
            App.context.isFileExistsInInternalStorage(
                fragment.model.eventsAndMarketsRequest.getDataStoreFileNameSafe(),
                "sport_sdk_apis"
            )
        } else {
            false
        }

        // 5. 根据缓存状态更新 UI
        if (isFileExist.not()) {
            // 无缓存：清空列表
            fragment.binding.list.models = null
        }

        if (isFileExist) {
            // 有缓存：添加刷新任务
            fragment.model.refresh("events_api", fragment.binding.page)
        } else {
            // 无缓存：显示加载状态
            fragment.binding.page.showLoading(refresh = true)
        }
    }
}
