/*
 * Provides a DataStoreManager for sport category lists stored under fileName, obtained from
 * DateStoreInjector's container each time it is invoked.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.ob.model.response.SportCategoryResponse
import com.welvarix.sport.sdk.core.network.repo.datastore.DataStoreManager
import com.welvarix.sport.sdk.core.network.repo.datastore.DateStoreInjector
import com.google.gson.reflect.TypeToken

class SportCategoryStoreProvider(
	private val fileName: String
): () -> DataStoreManager<List<SportCategoryResponse>> {

	override fun invoke(): DataStoreManager<List<SportCategoryResponse>> {
		// An anonymous TypeToken subclass keeps the full generic type List<SportCategoryResponse>,
		// which a plain class literal would lose to erasure.
		val type = object : TypeToken<List<SportCategoryResponse>>() {}.type
		return DateStoreInjector.container.getDataStoreInstance(fileName, type)
	}
}
