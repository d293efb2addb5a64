package com.welvarix.sport.sdk.core.common

/** Builds the [CombinedApi] that [com.welvarix.sport.sdk.core.data.ServiceLocator] hands out as Apis/InternalApis. */
interface ApiFactory {
    fun createApi(): CombinedApi
}
