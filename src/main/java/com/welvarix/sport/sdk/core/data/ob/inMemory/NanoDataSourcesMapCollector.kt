/*
 * Maps each upstream value into a nano data sources UI model through the given transformer,
 * reusing the same request for every emission, and forwards the result downstream.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

import kotlinx.coroutines.flow.FlowCollector

class NanoDataSourcesMapCollector<T>(
	private val downstream: FlowCollector<BaseUiModel>,
	private val transformer: ResponseTransformer<INanoDataSourcesRequest, Any?, NanoDataSourcesUiModel>,
	private val request: INanoDataSourcesRequest
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		// The raw value is passed through untyped, and the third argument is always true here.
		val uiModel = transformer.transform(
			request,
			value,
			true
		)

		downstream.emit(uiModel)
	}
}
