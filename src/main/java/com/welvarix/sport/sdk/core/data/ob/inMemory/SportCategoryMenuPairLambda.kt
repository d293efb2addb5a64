/*
 * Suspend lambda that pairs a menu list with an active flag, in the shape
 * SportCategoryMapCollector destructures; a null menu stays null.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse

internal class SportCategoryMenuPairLambda : suspend (List<SportCategoryResponse>?, Boolean) -> Pair<List<SportCategoryResponse>?, Boolean> {

	override suspend fun invoke(
		menu: List<SportCategoryResponse>?,
		isActive: Boolean
	): Pair<List<SportCategoryResponse>?, Boolean> {
		return menu to isActive
	}
}
