package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import java.io.Serializable

/**
 * A platform's sports-menu request. It can be answered from the local cache: [fetchLocalData] asks for
 * that, and [getDataStoreFileName] names the cache file.
 */
interface ISportCategoryRequest : IFetchLocalData, IKeepInProguard, Serializable
