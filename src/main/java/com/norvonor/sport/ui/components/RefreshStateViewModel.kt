/*
 * Tracks coroutine polling jobs by key, so that a refresh layout that is already busy can be
 * waited on before a new refresh starts. When the layout is idle, refresh starts a refresh at
 * once. Otherwise it shows the loading state and polls until the layout goes idle or about 3
 * seconds pass, then refreshes. Each key holds at most one job; starting or stopping a key cancels
 * its previous job, and onCleared cancels all of them.
 */
package com.norvonor.sport.ui.components

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.drake.brv.PageRefreshLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 带有加载状态管理的基础ViewModel类
 * 提供加载动画、缺省页显示和轮询控制功能
 */
open class RefreshStateViewModel : BindingViewModel() {

    // 管理多个轮询任务，使用 key 区分不同的轮询任务
    private val pollingJobs = mutableMapOf<String, Job?>()


    fun refresh(key: String, page: PageRefreshLayout) {
        // None means the layout is idle; any other state sends it down the polling path.
        if (page.state == RefreshState.None) {
            // 数据为空，进行全屏刷新
            stopPolling(key = key)
            page.refresh()
        } else {
            // 数据不为空，显示状态条
            page.showLoading(null, false) //刷新中
            stopPolling(key = key)
            startPolling(key = key, page) {
                page.refresh()
            }
        }
    }

    /**
     * 开始轮询
     * @param key 轮询任务的唯一标识
     * @param refreshManager 刷新管理器
     * @param onFinish 轮询结束后的回调
     */
    fun startPolling(
        key: String,
        refreshManager: SmartRefreshLayout,
        onFinish: () -> Unit
    ) {
        pollingJobs[key]?.cancel() // 停止当前轮询任务
        var timer = 0
        pollingJobs[key] = viewModelScope.launch {
            // Checks every 100 ms; timer counts elapsed delay, so the limit is reached after 30
            // checks, at 3000 ms.
            while (isActive) {
                // 刷新中，或者轮询中
                val pollingComplete =
                    refreshManager.state == RefreshState.None || timer >= 3000
                if (pollingComplete) {
                    refreshManager.finishRefresh(false)
                    onFinish()
                    // Cancelling its own scope makes isActive false, which ends the loop after
                    // onFinish has run; the finished job stays in the map until stopPolling or
                    // onCleared.
                    this.cancel()
                } else {
                    delay(100)
                    timer += 100
                }
            }
        }

    }

    /**
     * 停止轮询任务
     * @param key 轮询任务的唯一标识
     */
    fun stopPolling(key: String) {
        pollingJobs[key]?.cancel()
        pollingJobs.remove(key)
    }

    override fun onCleared() {
        super.onCleared()
        pollingJobs.values.forEach { it?.cancel() }
        pollingJobs.clear()
    }
}
