/*
 * Represents record-detail screen states: loading, loaded records with isRefresh, hasMore and a
 * game record, an error message, or no more data.
 */
package com.mt.jxf.ui.discovery

import com.mt.jxf.data.model.accountcenter.account.entity.request.GameRecordDetailtResponse
import com.mt.jxf.data.model.accountcenter.account.entity.request.RecordListBean

/**
 * Sealed, so a when over the four states needs no else branch.
 */
sealed class RecordDetailUiState {
    
    /** 加载中状态 */
    object Loading : RecordDetailUiState()
    
    /** 加载成功状态 */
    data class Success(
        val list: List<RecordListBean>,
        val isRefresh: Boolean,
        val hasMore: Boolean,
        val gameRecord: GameRecordDetailtResponse
    ) : RecordDetailUiState()
    
    /** 加载失败状态 */
    data class Error(val message: String) : RecordDetailUiState()
    
    /** 无更多数据状态 */
    object NoMoreData : RecordDetailUiState()
}
