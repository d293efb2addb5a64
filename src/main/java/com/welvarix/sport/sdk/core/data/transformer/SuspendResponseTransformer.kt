/*
 * Suspending counterpart that maps a request and its response to a BaseUiModel subtype;
 * fromNetwork defaults to true.
 */
package com.welvarix.sport.sdk.core.data.transformer

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

interface SuspendResponseTransformer<Request, Response, UiModel : BaseUiModel> {
    suspend fun transform(request: Request, response: Response, fromNetwork: Boolean=true): UiModel
}
