/*
 * Runs the callback when the menu flow ends, whether it completed normally, failed or was
 * cancelled.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

internal fun Flow<Map<String, List<SportCategoryResponse>>>.menuOnCompletion(
    onComplete: () -> Unit
) = onCompletion {
    onComplete()
}
