/*
 * Sends each sport category menu from a flow to the home content model as a one-off success state,
 * after marking it with this collector's polling flag.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 菜单
 */
class MenuCollector(
    private val isPolling: Boolean,
    private val contentModel: HomeContentModel
) : FlowCollector<SportCategoryUiModel?> {

    override suspend fun emit(value: SportCategoryUiModel?) {
        emitMenu(value)
    }

    private suspend fun emitMenu(model: SportCategoryUiModel?) {
        // A null menu is skipped, and nothing is emitted for it.
        model?.let {
            // This changes the received model in place before it is sent on, so any other holder
            // of the same object sees the new flag.
            it.isPolling = isPolling
            contentModel.emitUiState(
                false,
                null,
                Event(
                    HomeContentModel.Success(
                        sportCategory = it
                    )
                )
            )
        }
    }

}
