/*
 * Builds a lazy flow of nano data sources UI models: nothing runs until collect, which subscribes
 * to the upstream and wraps the caller's collector in NanoDataSourcesMapCollector. Each upstream
 * value is then transformed with the stored transformer and request before it reaches the caller.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NanoDataSourcesMapFlow(
	private val upstream: Flow<Any?>,
	private val transformer: ResponseTransformer<INanoDataSourcesRequest, Any?, NanoDataSourcesUiModel>,
	private val request: INanoDataSourcesRequest
) : Flow<NanoDataSourcesUiModel> {

	/**
	 * The collector is recast to BaseUiModel to match the mapping collector's downstream type, and
	 * no conversion happens at runtime.
	 */
	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: FlowCollector<NanoDataSourcesUiModel>) {
		upstream.collect(
			NanoDataSourcesMapCollector(
				downstream    = collector as FlowCollector<BaseUiModel>,
				transformer   = transformer,
				request       = request
			)
		)
	}
}
