/*
 * Starts a balance transfer to the platform given by name and drains the response. Errors are
 * ignored by both the empty onError callback and catch, and null items are filtered out before the
 * no-op collector.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.network.data.request.HomePageApis
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull

/**
 * 按平台名称转入余额，结果与异常均被忽略
 */
internal class TransferMoneyToPlatformByName(
    private val name: String
) {
    suspend fun run() {
        val request = HomePageApis.createStartWebGameUrlAndTransferBalanceRequest("", "", name)
        QYApp.serviceLocator.fetchHomePageApis(request, onError = {}).catch {
        }.filterNotNull().collect(TransferHomePageCollector)
    }
}
