/*
 * Supplies an updater to an UpdateCacheWorker property, choosing the concrete class by the
 * property's name and creating it once per delegate instance.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import com.welvarix.sport.sdk.core.network.work.UpdateCacheWorker
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PlatformCacheUpdaterDelegate<T : PlatformCacheUpdater> : ReadOnlyProperty<UpdateCacheWorker, T> {
    private lateinit var updater: T

    override fun getValue(thisRef: UpdateCacheWorker, property: KProperty<*>): T {
        // The only accepted names are fb, ob and bti; any other property name throws
        // IllegalArgumentException.
        if (!::updater.isInitialized) {
            @Suppress("UNCHECKED_CAST")
            updater = when (property.name) {
                "fb" -> FBCacheUpdater() as T
                "ob" -> OBCacheUpdater() as T
                "bti" -> BTICacheUpdater() as T
                else -> throw IllegalArgumentException("Invalid property name: ${property.name}")
            }
        }
        return updater
    }
}
