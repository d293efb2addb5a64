/*
 * Routes clicks from list rows by the clicked view id. A container click opens the event's detail
 * page, and a favourite click flips the event's favourite flag. For the detail page it builds
 * request params through the fragment's uiHelper and finishes the hosting activity. It then
 * navigates with those params, the carried-over fromHost flag and the event model. Clicks on any
 * other view id do nothing.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.QYApp
import com.norvonor.sport.DataManager
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.utils.scopeLife

/**
 * 快速选择列表项的点击事件处理。
 */
internal class QuickSelectItemClick(private val fragment: QuickSelectFragment) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        if (viewType == R.id.container) {
            handleContainerClick(holder)
        } else if (viewType == R.id.action_favourite) {
            handleFavouriteClick(holder)
        }
    }

    private fun handleContainerClick(holder: BindingAdapter.BindingViewHolder) {
        val uiModel = holder._data
        // Rows whose data is not an EventUiModel are ignored.
        if (uiModel is EventUiModel) {
            // 打开详情页，传递数据
            val eventParams = fragment.uiHelper.getEventParams(uiModel)
            fragment.activity?.finish()

            // fromHost is copied from the current intent, and is false when the activity or the
            // extra is missing.
            QYApp.appRouter.build("/matches_page/detail")
                .withSerializable("markets_request", eventParams)
                .withBoolean(
                    "fromHost", fragment.activity?.intent?.getBooleanExtra(
                        "fromHost", false
                    ) ?: false
                )
                .withParcelable("param_league_ui_model", uiModel)
                .navigation()
            fragment.activity?.overridePendingTransition(
                com.norvonor.runtime.R.anim.activity_start_alpha,
                com.norvonor.runtime.R.anim.activity_finish_alpha
            )
        }
    }

    private fun handleFavouriteClick(holder: BindingAdapter.BindingViewHolder) {
        val model = holder._data as EventUiModel
        fragment.uiHelper.showEvent(model)
        // The flag is toggled after showEvent, then notifyChange updates the bound views.
        model.isFavourite = !model.isFavourite
        model.notifyChange()
        // The server sync is skipped on the OB platform.
        if (DataManager.getCurrentPlatformIdentifier() != PlatformIdentifier.OB) {
            fragment.scopeLife {
                fragment.syncFavourite()
            }
        }
    }
}
