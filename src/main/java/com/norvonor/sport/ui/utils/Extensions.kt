/*
 * Any Throwable from getDataStoreFileName is caught, not only exceptions, and it is logged under
 * the MatchListFragment tag before the empty string is returned.
 */
package com.norvonor.sport.ui.utils

import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import timber.log.Timber

/**
 * 计算缓存文件名，失败时返回空字符串
 */
fun IEventsAndMarketsRequest.getDataStoreFileNameSafe(): String {
    return try {
        this.getDataStoreFileName()
    } catch (throwable: Throwable) {
        Timber.tag("MatchListFragment").e(throwable, "getDataStoreFileName() 计算缓存文件名失败，降级为无缓存请求")
        ""
    }
}
