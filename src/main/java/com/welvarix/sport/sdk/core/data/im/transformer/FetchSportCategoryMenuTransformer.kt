/*
 * Flattens a map of per-key sport category responses into one SportCategoryUiModel for IM. Each
 * entry's secl is transformed with its map key and the request's selected market name. Only
 * non-null results are kept, in the map's iteration order.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.im.model.response.SportCategoryByDateResponse
import com.welvarix.sport.sdk.core.data.im.transform.transform
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ISportCategoryRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategory
import com.welvarix.sport.sdk.core.network.entities.uiModels.SportCategoryUiModel

internal class FetchSportCategoryMenuTransformer :
    ResponseTransformer<ISportCategoryRequest, Map<String, SportCategoryByDateResponse>, BaseUiModel> {
    override fun transform(
        request: ISportCategoryRequest,
        response: Map<String, SportCategoryByDateResponse>,
        fromNetwork: Boolean
    ): SportCategoryUiModel {
        val list = mutableListOf<SportCategory>()
        // An empty map skips the loop and yields a model with an empty items list.
        if (response.isNotEmpty()) {
            for ((key, value) in response) {
                // The request is cast to SportCategoryRequest.Request only here, so another
                // request type fails only when some entry has a non-null secl.
                value.secl?.transform(
                    key,
                    (request as SportCategoryRequest.Request).selectedMarketName
                )?.let {
                    list.add(it)
                }
            }
        }
        return SportCategoryUiModel(
            platformIdentifier = PlatformIdentifier.IM,
            items = list,
            fromNetwork = fromNetwork
        )
    }
}
