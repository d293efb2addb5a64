/*
 * Loading and Error carry Nothing, so with out variance they fit any item type.
 */
package com.mt.jxf.ui.utils

/**
 * 列表请求的界面状态：加载中、成功（一页数据）、失败（提示文案）
 */
sealed class PagingUiState<out T> {
    object Loading : PagingUiState<Nothing>()
    data class Success<T>(val data: List<T>) : PagingUiState<T>()
    data class Error(val message: String) : PagingUiState<Nothing>()
}
