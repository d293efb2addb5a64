/*
 * Converts each upstream value, expected to be a UserPreferenceResponse or null, into a
 * UserPreferenceUiModel for the downstream collector, and substitutes a default model when there
 * is no response or no model.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class FetchUserPreferenceCollector<T>(
    private val collector: FlowCollector<UserPreferenceUiModel?>,
    private val transformer: ResponseTransformer<Any, Any, BaseUiModel>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Falls back to default FB preferences when nothing could be transformed
        collector.emit(
            (value as UserPreferenceResponse?)?.let {
                // The nullable cast lets a null transformer result fall through to the default
                // below, while a result of another type throws ClassCastException.
                transformer.transform(EmptyRequest, it, true) as UserPreferenceUiModel?
            } ?: UserPreferenceUiModel(platform = UserPreferenceUiModel.Platform(), platformIdentifier = PlatformIdentifier.FB),
        )
    }
}
