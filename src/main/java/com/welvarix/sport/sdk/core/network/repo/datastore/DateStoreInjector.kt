package com.welvarix.sport.sdk.core.network.repo.datastore

/** Holds the one [DataStoreInjectionContainer] of the process (one DataStore per cache file). */
object DateStoreInjector {
    @JvmStatic
    val container: DataStoreInjectionContainer by lazy { DataStoreInjectionContainer() }
}
