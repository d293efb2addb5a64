/*
 * Wraps a date-menu fetch as a suspend lambda returning ApiResult: each call reads menu data from
 * the repository's data source for menuId and wraps it in FlowResult.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.repo.ApiResult
import com.welvarix.sport.sdk.core.network.repo.FlowResult

internal class DateMenuDataSourceLambda(
	private val repository: InMemoryRepository,
	private val menuId: String?
): suspend () -> ApiResult<List<SportCategoryResponse>> {

	/**
	 * menuId must be non-null by the time this runs, because a null id throws NullPointerException
	 * before any fetch starts.
	 */
	override suspend fun invoke(): ApiResult<List<SportCategoryResponse>> =
		FlowResult(
			data = repository.obDataSource.fetchDateMenuList(menuId!!)
		)
}
