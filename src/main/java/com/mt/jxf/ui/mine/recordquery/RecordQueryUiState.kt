/*
 * Record-list states published by RecordQueryViewModel: Loading before each request, then Empty,
 * Error or Success, each carrying that request's isRefresh flag.
 */
package com.mt.jxf.ui.mine.recordquery

import com.mt.jxf.data.model.accountcenter.account.entity.response.BaseRecordModel

/**
 * 记录查询页面 UI 状态。
 */
sealed class RecordQueryUiState {

    object Loading : RecordQueryUiState()

    data class Empty(
        val isRefresh: Boolean
    ) : RecordQueryUiState()

    data class Error(
        val isRefresh: Boolean,
        val message: String?
    ) : RecordQueryUiState()

    data class Success(
        val isRefresh: Boolean,
        val list: List<BaseRecordModel>
    ) : RecordQueryUiState()
}
