/*
 * Runs the callback before the menu flow's upstream starts emitting, on each collection.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

internal fun Flow<Map<String, List<SportCategoryResponse>>>.menuOnStart(
    onStart: () -> Unit
) = this.onStart {
    onStart()
}
