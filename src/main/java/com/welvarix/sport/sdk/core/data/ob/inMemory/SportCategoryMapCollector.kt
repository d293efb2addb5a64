/*
 * Turns each upstream emission, expected to be a pair of a menu list and a service flag, into a
 * SportCategoryUiModel through the transformer and forwards it downstream. The earlier UI model is
 * read from a shared ObjectRef on every emit, so whatever the holder contains at that moment is
 * fed to the transformer.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SportCategoryMapCollector<T>(
	private val downstream: FlowCollector<BaseUiModel>,
	private val transformer: ResponseTransformer<ISportCategoryRequest, Pair<Any?, SportCategoryUiModel?>, SportCategoryUiModel>,
	private val request: ISportCategoryRequest,
	private val sportCategoryUiModel: Ref.ObjectRef<SportCategoryUiModel?>
) : FlowCollector<T> {

	override suspend fun emit(value: T) {
		@Suppress("UNCHECKED_CAST")
		val pair = value as Pair<List<SportCategoryResponse>?, Boolean>?
		val (menuList, isServiceActive) = pair ?: (null to true)

		// The flag is the transformer's third argument, while the list and the current ref element
		// travel together as the second.
		val uiModel = transformer.transform(
			request,
			Pair(
				menuList,
				sportCategoryUiModel.element
			),
			isServiceActive
		)

		return downstream.emit(uiModel)
	}
}
