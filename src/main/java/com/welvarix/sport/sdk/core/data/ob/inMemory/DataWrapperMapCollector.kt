/*
 * Unwraps each upstream value as a DataWrapper and forwards only its data field to the downstream
 * collector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper

import kotlinx.coroutines.flow.FlowCollector

class DataWrapperMapCollector<T>(
	private val downstream: FlowCollector<Any?>
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		return downstream.emit(
			(value as DataWrapper<*>).data
		)
	}
}
