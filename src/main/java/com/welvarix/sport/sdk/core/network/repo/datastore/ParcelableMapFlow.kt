/*
 * Turns a Preferences flow into a flow of nullable Parcelable values by routing every collection
 * through ParcelableMapCollector; each upstream snapshot produces one emission, possibly null.
 */
package com.welvarix.sport.sdk.core.network.repo.datastore

import android.os.Parcelable
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ParcelableMapFlow<T : Parcelable>(
    private val flow: Flow<Preferences>,
    private val key: Preferences.Key<String>,
    private val clazz: Class<T>
) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        flow.collect(ParcelableMapCollector(collector, key, clazz))
    }
}
