/*
 * Maps a response alone, with no request, to a BaseUiModel subtype; fromNetwork defaults to true.
 */
package com.welvarix.sport.sdk.core.data.transformer

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

interface SimpleResponseTransformer<Response, UiModel : BaseUiModel> {
    fun transform(response: Response, fromNetwork: Boolean=true): UiModel
}
