package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import java.io.Serializable

/**
 * A platform's events-with-markets request. It can be answered from the local cache: [fetchLocalData] asks for
 * that, and [getDataStoreFileName] names the cache file.
 */
interface IEventsAndMarketsRequest : IFetchLocalData, IKeepInProguard, Serializable
