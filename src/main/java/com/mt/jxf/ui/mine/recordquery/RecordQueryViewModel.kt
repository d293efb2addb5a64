/*
 * Holds the record query filters and list state, and loads record types and paged records through
 * AccountRepository. fetchGetRecordType fills the type-to-status map and the tabs. The update
 * functions change the type, status or time range. fetchRecordList reads all of these into one
 * request and publishes the result to uiState. None of the update functions reload the list.
 */
package com.mt.jxf.ui.mine.recordquery

import androidx.databinding.Bindable
import androidx.lifecycle.viewModelScope

import com.norvonor.runtime.components.bindables.bindingProperty
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.RecordQueryRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.RecordTypeTabModel
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import com.mt.jxf.ui.utils.UiUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 记录查询页面 ViewModel。
 */
@HiltViewModel
class RecordQueryViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {

    private val _typeStatusMap = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    val typeStatusMap: StateFlow<Map<String, List<String>>> = _typeStatusMap

    private val _recordTypeTabs = MutableStateFlow<List<RecordTypeTabModel>>(emptyList())
    val recordTypeTabs: StateFlow<List<RecordTypeTabModel>> = _recordTypeTabs

    private val _uiState = MutableStateFlow<RecordQueryUiState>(RecordQueryUiState.Loading)
    val uiState: StateFlow<RecordQueryUiState> = _uiState

    private val _selectedType = MutableStateFlow<String>("全部")
    val selectedType: StateFlow<String> = _selectedType

    private val _selectedStatus = MutableStateFlow<String>("全部")
    val selectedStatus: StateFlow<String> = _selectedStatus

    private val _dateRange = MutableStateFlow<Pair<String, String>?>(null)
    val dateRange: StateFlow<Pair<String, String>?> = _dateRange

    private val _timeLabelText = MutableStateFlow(UiUtils.getStringById(R.string.text_30days))
    val timeLabelText: StateFlow<String> = _timeLabelText

    /**
     * The code sent as the request's timeType; setDefaultLast30Days and updateTimeRange keep it in
     * step with timeLabelText.
     */
    private val _timeType = MutableStateFlow(3) // 0-今日,1-昨日,2-近7日,3-近30日,4-自定义
    val timeType: StateFlow<Int> = _timeType

    /**
     * Totals from the last successful list response, bound to the layout; both start as "0".
     */
    @get:Bindable
    var cashOut: String by bindingProperty("0")

    @get:Bindable
    var deposit: String by bindingProperty("0")

    init {
        setDefaultLast30Days()
    }

    /**
     * Subtracting 29 days keeps today inside the range, so it spans 30 days: on day 30 of a month
     * the start is day 1. Both dates are formatted yyyy-MM-dd.
     */
    private fun setDefaultLast30Days() {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val today = Calendar.getInstance()
        val last30 = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -29)
        }
        _dateRange.value = Pair(sdf.format(last30.time), sdf.format(today.time))
        _timeLabelText.value = UiUtils.getStringById(R.string.text_30days)
        _timeType.value = 3
    }

    /**
     * Builds one tab per key, in map order, and marks only the key equal to the current selected
     * type, so callers set _selectedType first.
     */
    private fun updateTypeTabList(typeStatusMap: Map<String, List<String>>) {
        _recordTypeTabs.value = typeStatusMap.keys.map {
            RecordTypeTabModel(
                name = it,
                isSelected = it == _selectedType.value
            )
        }
    }

    fun fetchGetRecordType(type: String) {
        // An empty type keeps the current selection.
        if (type.isNotEmpty()) _selectedType.value = type
        // Empty status lists become a single "全部", so every type has a first status for
        // updateSelectedTypeFromTab. A failure only shows a toast, with empty text if the error
        // has no message.
        repository.getRecordType().execute(
            scope = viewModelScope,
            onSuccess = { map ->
                val safeMap = map.mapValues { (_, statusList) ->
                    if (statusList.isEmpty()) listOf("全部") else statusList
                }
                _typeStatusMap.value = safeMap
                updateTypeTabList(safeMap)
            },
            onError = { error ->
                sendUiEvent(UiEvent.ShowToast(error.message ?: ""))
            }
        )
    }

    /**
     * 查询记录列表
     */
    fun fetchRecordList(
        isRefresh: Boolean = false,
        pageIndex: Int = 1
    ) {
        // Loading is set before every request, including refreshes and later pages.
        _uiState.value = RecordQueryUiState.Loading

        // Reads the filters as they are at call time; timeType is sent as its digit, and each page
        // asks for 10 records.
        val requestModel = RecordQueryRequest(
            timeType = timeType.value.toString(),
            transType = _selectedType.value,
            transStatus = _selectedStatus.value,
            startTime = _dateRange.value?.first,
            endTime = _dateRange.value?.second,
            pageIndex = pageIndex,
            pageSize = 10
        )

        // The totals update even when the page is empty; an empty mapped list gives Empty,
        // otherwise Success.
        repository.getRecordList(requestModel).execute(
            scope = viewModelScope,
            onSuccess = { recordListModel ->
                cashOut = recordListModel.allCashout
                deposit = recordListModel.allDeposit
                val recordModels = RecordQueryMapper.toRecordModels(recordListModel.recordsList)
                _uiState.value = when {
                    recordModels.isEmpty() -> RecordQueryUiState.Empty(isRefresh = isRefresh)
                    else -> RecordQueryUiState.Success(
                        isRefresh = isRefresh,
                        list = recordModels
                    )
                }
            },
            onError = { error ->
                _uiState.value = RecordQueryUiState.Error(
                    isRefresh = isRefresh,
                    message = error.message
                )
            }
        )
    }

    /**
     * Type and status are taken as given, without checking them against typeStatusMap.
     */
    fun updateFilter(type: String, status: String) {
        _selectedType.value = type
        _selectedStatus.value = status
        updateTypeTabList(_typeStatusMap.value)
    }

    fun updateSelectedTypeFromTab(type: String) {
        _selectedType.value = type
        // Status resets to the type's first entry; a type missing from the map, or a map not yet
        // loaded, falls back to "全部".
        val statusList = _typeStatusMap.value[type]
        _selectedStatus.value = statusList?.firstOrNull() ?: "全部"
        updateTypeTabList(_typeStatusMap.value)
    }

    fun updateTimeRange(start: String, end: String, label: String) {
        _dateRange.value = Pair(start, end)
        _timeLabelText.value = label

        // The label is compared with the localized preset strings, so the 7-day text gives 2 and
        // any other label counts as custom, 4; the range is stored as passed either way.
        _timeType.value = when (label) {
            UiUtils.getStringById(R.string.text_today) -> 0
            UiUtils.getStringById(R.string.text_yesterday) -> 1
            UiUtils.getStringById(R.string.text_7days) -> 2
            UiUtils.getStringById(R.string.text_30days) -> 3
            else -> 4
        }
    }

}
