/*
 * Sends a start-web-game-and-transfer-balance request built from the given name, with both
 * identifiers before it left empty.
 */
package com.mt.jxf.ui.sport

import com.norvonor.runtime.QYApp
import com.norvonor.runtime.components.network.data.request.HomePageApis
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull

internal class TransferMoneyToPlatformTask constructor(private val name: String) {

    // 只发起请求，结果和错误都忽略
    suspend fun run() {
        // collect suspends until the flow completes, so run returns only after the request
        // finishes.
        QYApp.serviceLocator.fetchHomePageApis(
            HomePageApis.createStartWebGameUrlAndTransferBalanceRequest("", "", name),
            onError = {}).catch {

        }.filterNotNull().collect() {

        }
    }
}
