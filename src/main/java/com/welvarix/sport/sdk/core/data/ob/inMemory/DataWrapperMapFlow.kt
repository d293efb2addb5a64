/*
 * Adapts a flow of DataWrapper values into a flow of sport category lists by routing each upstream
 * emission through DataWrapperMapCollector, which strips the wrapper.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataWrapperMapFlow(
	private val upstream: Flow<Any?>
) : Flow<List<SportCategoryResponse>?> {

	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: FlowCollector<List<SportCategoryResponse>?>) {
		return upstream.collect(
			DataWrapperMapCollector(
				downstream = collector as FlowCollector<Any?>
			)
		)
	}
}
