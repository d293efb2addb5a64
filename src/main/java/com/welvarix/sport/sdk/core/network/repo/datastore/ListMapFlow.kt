/*
 * Wraps a Preferences flow so each collection runs it through ListMapCollector, producing one list
 * per upstream snapshot; nothing is read until collect is called.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import androidx.datastore.preferences.core.Preferences
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ListMapFlow<T>(
    private val flow: Flow<Preferences>,
    private val key: Preferences.Key<String>,
    private val typeToken: TypeToken<*>
) : Flow<List<T>> {

    override suspend fun collect(collector: FlowCollector<List<T>>) {
        flow.collect(ListMapCollector(collector, key, typeToken))
    }
}
