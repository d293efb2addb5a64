/*
 * Maps a request and its response to a UI model.
 */
package com.welvarix.sport.sdk.core.data.transformer

interface ResponseTransformer<in Request, in Response, out UiModel> {
    fun transform(request: Request, response: Response, fromNetwork: Boolean=true): UiModel
}
