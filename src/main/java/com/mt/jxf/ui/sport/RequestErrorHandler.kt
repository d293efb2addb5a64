/*
 * Takes an error of any type but acts only on SdkException. It clears loading and shimmer state,
 * then shows a toast unless the message is empty, matches one of the filtered strings, or the
 * maintenance screen is showing.
 */
package com.mt.jxf.ui.sport

import android.text.TextUtils
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * 处理全局请求错误
 */
fun HomeContentFragment.handleRequestError(error: Any?){
    when (error) {
        is SdkException -> {
            model.isLoading = false
            // 取消下拉刷新加载动画展示
            stopAllShimmer(binding.rollSportView.matchListView.getRecyclerView())
            binding.rollSportView.hideLoading()
            stopAllShimmer(binding.rvBanner)
            // 处理错误信息
            val errorMsg = uiHelper.getErrorMessage(error)
            if (!TextUtils.isEmpty(errorMsg) && errorMsg != "null" && errorMsg != "未知错误"
                && !showMaintain && errorMsg != "relogin") {
                ToastAlertManager.showMessage(errorMsg)
            }
        }
    }
}
