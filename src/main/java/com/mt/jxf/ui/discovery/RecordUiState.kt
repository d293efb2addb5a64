/*
 * States a paged game record list can be in: loading, a page of items with a more-pages flag, an
 * error with an optional message, or empty.
 */
package com.mt.jxf.ui.discovery

import com.mt.jxf.data.model.accountcenter.account.entity.response.GameRecordListResponse
import com.mt.jxf.data.model.accountcenter.account.entity.response.ListBean

sealed class RecordUiState {
    data class Success(
        val isRefresh: Boolean,
        val list: List<ListBean>,
        val gameRecord: GameRecordListResponse,
        val hasMore: Boolean
    ) : RecordUiState()
    data class Error(val isRefresh: Boolean, val message: String?) : RecordUiState()
    /**
     * Unlike the other three states, Loading carries no refresh flag.
     */
    object Loading : RecordUiState()
    data class Empty(val isRefresh: Boolean) : RecordUiState()
}
