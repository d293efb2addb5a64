/*
 * Gson-decodes the JSON string under one key of each Preferences snapshot into a String-keyed map
 * and forwards it downstream; an absent key forwards an empty map.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.Preferences
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.FlowCollector

internal class MapMapCollector<T>(
    private val collector: FlowCollector<Map<String, T>>,
    private val key: Preferences.Key<String>,
    private val typeToken: TypeToken<*>
) : FlowCollector<Preferences> {

    /** 收集特定方式映射的偏好数据，并将其传递给外部收集器 */
    override suspend fun emit(value: Preferences) {
        // The cast is unchecked, so typeToken must describe a Map from String to T.
        @Suppress("UNCHECKED_CAST")
        val data = (value[key]?.let { DataStoreUserPreferencesHelper.gson.fromJson<Map<String, T>>(it, typeToken.type) }) ?: emptyMap()
        collector.emit(data)
    }
}
