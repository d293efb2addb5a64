/*
 * Wraps a given status string in a cold flow that emits it once.
 */
package com.mt.jxf.data.model.accountcenter.account

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getAutoTransferSwitch(autoTransferStatus: String): Flow<String> = flow {
    emit(autoTransferStatus)
}
