/*
 * Turns each upstream DataWrapper of markets data into one league UI model or null for the
 * downstream collector, passing the transformer the model paired with the HK odds flag and the
 * wrapper's fromNetwork flag.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class MarketsMappedCollector<T>(
    private val collector: FlowCollector<LeagueUiModel?>,
    private val transformer: ResponseTransformer<IMarketsRequest, Pair<MarketsModel, Boolean>, LeagueUiModel>,
    private val request: IMarketsRequest,
    private val obRequest: MarketsRequest.Request
) : FlowCollector<T?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T?) {
        // The upstream must never emit null here, since this non-null cast would fail.
        val wrapper = value as DataWrapper<MarketsModel>
        collector.emit(
            wrapper.data?.let {
                // Any exception from transforming, including a wrong result type, becomes a null
                // emission instead of failing the flow, and missing data also emits null.
                try {
                    transformer.transform(
                        request,
                        Pair(it, obRequest.isHKOddsType),
                        wrapper.fromNetwork
                    ) as LeagueUiModel
                } catch (ex: Exception) {
                    null
                }
            }
        )
    }

}
