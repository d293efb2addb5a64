package com.welvarix.sport.sdk.core.data.transformer

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

interface ResponseTransformer<Request, Response, UiModel : BaseUiModel> {
    /**
     * Callers that omit fromNetwork get true; the registry hands this kind out only through get.
     */
    fun transform(request: Request, response: Response, fromNetwork: Boolean=true): UiModel
}
