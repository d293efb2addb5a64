/*
 * Decodes the JSON string under one key of each Preferences snapshot into an instance of clazz
 * through Gson, not a Parcel, and forwards it downstream.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.os.Parcelable
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ParcelableMapCollector<T : Parcelable>(
    private val collector: FlowCollector<T?>,
    private val key: Preferences.Key<String>,
    private val clazz: Class<T>
) : FlowCollector<Preferences> {

    /** 收集特定方式映射的偏好数据，并将其传递给外部收集器 */
    override suspend fun emit(value: Preferences) {
        val data = value[key]?.let { DataStoreUserPreferencesHelper.gson.fromJson(it, clazz) }
        // An absent key emits null rather than skipping the snapshot.
        collector.emit(data)
    }
}
