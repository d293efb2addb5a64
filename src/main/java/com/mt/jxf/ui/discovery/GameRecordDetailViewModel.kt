/*
 * Fetches paged game-record details from AccountRepository and publishes Loading, Success, Error
 * and NoMoreData states through a replaying shared flow. refresh starts again from page 1.
 * loadMore asks for the next page only while the last page came back full. onFilterChanged stores
 * a settlement filter and refreshes with the time range and platform of the last request. Each
 * request saves its own parameters for that reuse and reads the current filter into its type
 * field.
 */
package com.mt.jxf.ui.discovery

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.mt.jxf.R
import com.mt.jxf.core.net.executeWithLoading
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.GameRecordDetailRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GameRecordDetailViewModel @Inject constructor(
    private val repo: AccountRepository,
) : BindingViewModel() {

    companion object {
        const val ALL = "all"
        const val UNSETTLED = "N"
        const val SETTLED = "Y"
    }

    /**
     * Any value other than UNSETTLED or SETTLED is treated as ALL, both in requests and in
     * getFilterTextRes.
     */
    private val _filterDays = MutableStateFlow(ALL)
    val filterDays: StateFlow<String> = _filterDays.asStateFlow()

    // ===== UI 状态 =====
    private val _uiState = MutableSharedFlow<RecordDetailUiState>(replay = 1)
    val uiState: SharedFlow<RecordDetailUiState> = _uiState.asSharedFlow()

    /**
     * The page number is 1-based, is raised before each loadMore request and is reset by refresh.
     */
    private var currentPage = 1
    private val pageSize = 20

    /**
     * This flag starts true, so the first loadMore after page 1 requests page 2.
     */
    private var hasMore = true

    /**
     * These keep the most recent request's arguments, nulls included, so that onFilterChanged can
     * repeat them.
     */
    private var lastStartTime: String? = null
    private var lastEndTime: String? = null
    private var lastPlatformType: String? = null

    private fun getGameRecordDetail(
        startTime: String?, endTime: String?,
        platformType: String?, isRefresh: Boolean
    ) {
        lastStartTime = startTime
        lastEndTime = endTime
        lastPlatformType = platformType
        // Unknown filter values are normalised, so "abc" is sent as "all".
        val state = when (_filterDays.value) {
            UNSETTLED -> UNSETTLED
            SETTLED -> SETTLED
            else -> ALL
        }

        // Null time or platform arguments are sent as empty strings.
        val request = GameRecordDetailRequest(
            startTime = startTime ?: "",
            endTime = endTime ?: "",
            pageIndex = currentPage,
            pageSize = pageSize,
            platformType = platformType ?: "",
            type = state
        )

        repo.getGameRecordDetail(request).executeWithLoading(
            scope = viewModelScope,
            onStart = {
                viewModelScope.launch { _uiState.emit(RecordDetailUiState.Loading) }
            },
            onSuccess = { response ->
                val list = response.list?.toList() ?: emptyList()
                hasMore = list.size >= pageSize
                viewModelScope.launch {
                    _uiState.emit(RecordDetailUiState.Success(list, isRefresh, hasMore, response))
                }
            },
            onError = { err ->
                viewModelScope.launch {
                    // An error with no message falls back to the default text.
                    _uiState.emit(RecordDetailUiState.Error(err.message ?: "加载失败"))
                }
            }
        )
    }

    /**
     * 根据当前筛选状态返回对应的字符串资源ID
     */
    fun getFilterTextRes(): Int {
        return when (_filterDays.value) {
            UNSETTLED -> R.string.text_unsettled
            SETTLED -> R.string.text_settled
            else -> R.string.all
        }
    }

    fun loadMore(
        startTime: String? = null, endTime: String? = null,
        platformType: String? = null
    ) {
        if (hasMore) {
            // With page 1 loaded, this call makes the request ask for page 2.
            currentPage++
            getGameRecordDetail(
                startTime, endTime, platformType,
                isRefresh = false
            )
        } else {
            // No request is sent here; the view only receives NoMoreData.
            viewModelScope.launch { _uiState.emit(RecordDetailUiState.NoMoreData) }
        }
    }

    fun onFilterChanged(day: String) {
        // The filter is set first so that the refreshed request carries the new type.
        _filterDays.value = day
        // Refreshes with the time range and platform of the last request.
        refresh(lastStartTime, lastEndTime, lastPlatformType)
    }

    fun refresh(
        startTime: String? = null, endTime: String? = null,
        platformType: String? = null
    ) {
        // Both values are reset so a refresh after reaching the end can page forward again.
        currentPage = 1
        hasMore = true
        getGameRecordDetail(
            startTime, endTime, platformType,
            isRefresh = true
        )
    }
}
