/*
 * Turns an API state into a stream of home page UI models. It requests basic info, drops null
 * results, maps them through UimodelFlowMap and forwards them to the collector.
 */
package com.mt.jxf.ui.main

import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.network.data.request.HomePageApis
import com.norvonor.runtime.components.network.data.uimodel.HomePageUiModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull

internal class HomeInfoFlatMap(private val model: MainViewModel) {
    suspend operator fun invoke(collector: FlowCollector<HomePageUiModel>, state: MainViewModel.ApiState) {
        // Errors that the request reports through onError are shown as a toast of their message.
        val flow = QYApp.serviceLocator
            .fetchHomePageApis(
                HomePageApis.createBasicInfoRequest(false),
                onError = ShowErrorHandler(model)
            )
            .filterNotNull()
        // An exception thrown while collecting is toasted and not rethrown, so the stream ends
        // instead of failing.
        val handled = UimodelFlowMap(flow, model).catch { e -> ToastOnError(model).onError(e) }
        collector.emitAll(handled)
    }
}
