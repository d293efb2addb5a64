/*
 * Wraps an upstream flow so that collecting it yields SportCategoryUiModel values: collect hands
 * the upstream a SportCategoryMapCollector built from the stored transformer, request and shared
 * ObjectRef. The same ref instance is passed to every collection, so all collectors share one
 * holder, and changes to its element show up in later emissions.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SportCategoryMapFlow(
	private val upstream: Flow<Any?>,
	private val  transformer: ResponseTransformer<ISportCategoryRequest, Pair<Any?, SportCategoryUiModel?>, SportCategoryUiModel>,
	private val request: ISportCategoryRequest,
	private val sportCategoryUiModel: Ref.ObjectRef<SportCategoryUiModel?>
) : Flow<SportCategoryUiModel?> {

	/**
	 * The cast only widens the declared element type for the mapping collector, and nothing is
	 * converted.
	 */
	@Suppress("UNCHECKED_CAST")
	override suspend fun collect(collector: FlowCollector<SportCategoryUiModel?>) {
		upstream.collect(
			SportCategoryMapCollector(
				downstream                 = collector as FlowCollector<BaseUiModel>,
				transformer                = transformer,
				request                    = request,
				sportCategoryUiModel       = sportCategoryUiModel
			)
		)
	}

}
