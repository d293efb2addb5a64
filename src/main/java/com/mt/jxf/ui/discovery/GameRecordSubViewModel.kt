/*
 * Holds a date-range filter and the result state for a game-record list, and fetches records for
 * the chosen range from AccountRepository. onFilterChanged only stores a filter code.
 * fetchGameRecords turns the current code into start and end dates, sets Loading, then replaces
 * uiState with Empty, Success or Error when the request finishes.
 */
package com.mt.jxf.ui.discovery

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.GameRecordDetailRequest
import com.mt.jxf.ui.utils.UiUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class GameRecordSubViewModel @Inject constructor(
    private val repository: AccountRepository,
) : BindingViewModel() {

    /**
     * Filter codes stored in filterDays; both mappings below treat any other value as TODAY.
     */
    companion object {
        const val TODAY = 1
        const val YESTERDAY = 2
        const val SEVEN_DAYS = 3
        const val THIRTY_DAYS = 4
    }

    /**
     * Starts at THIRTY_DAYS, so the first fetch covers the last 30 days.
     */
    private val _filterDays = MutableStateFlow(THIRTY_DAYS)
    val filterDays: StateFlow<Int> = _filterDays

    private val _uiState = MutableStateFlow<RecordUiState>(RecordUiState.Loading)
    val uiState: StateFlow<RecordUiState> = _uiState

    /**
     * Each call resets the state to Loading, and earlier requests are not cancelled, so when calls
     * overlap the last one to finish sets uiState. isRefresh is copied into whichever result state
     * is produced.
     */
    fun fetchGameRecords(isRefresh: Boolean = false) {
        _uiState.value = RecordUiState.Loading
        // 获取开始日期和结束日期
        val (startTime, endTime) = getStartEndDate()

        repository.getGameRecordList(
                GameRecordDetailRequest(
                    startTime = startTime,
                    endTime = endTime
                )
            ).execute(scope = viewModelScope, onSuccess = { pageInfo ->
                if (pageInfo.list.isEmpty()) {
                    _uiState.value = RecordUiState.Empty(isRefresh)
                } else {
                    // hasMore is always false, so the whole response counts as a single page.
                    _uiState.value = RecordUiState.Success(
                        isRefresh, pageInfo.list, pageInfo, hasMore = false
                    )
                }
            }, onError = {
                _uiState.value = RecordUiState.Error(isRefresh, it.message)
            })
    }

    fun getFilterTextRes(): Int {
        return when (_filterDays.value) {
            TODAY -> R.string.today
            YESTERDAY -> R.string.text_yesterday
            SEVEN_DAYS -> R.string.seven_days
            THIRTY_DAYS -> R.string.thirty_days
            else -> R.string.today
        }
    }

    /**
     * Example: SEVEN_DAYS gives (getDateDaysAgo(7), getCurrentDate()), while YESTERDAY uses
     * yesterday's date for both ends.
     */
    fun getStartEndDate(): Pair<String, String> {
        return when (_filterDays.value) {
            TODAY -> Pair(UiUtils.getCurrentDate(), UiUtils.getCurrentDate())
            YESTERDAY -> Pair(UiUtils.getYesterdayDate(), UiUtils.getYesterdayDate())
            SEVEN_DAYS -> Pair(UiUtils.getDateDaysAgo(7), UiUtils.getCurrentDate())
            THIRTY_DAYS -> Pair(UiUtils.getDateDaysAgo(30), UiUtils.getCurrentDate())
            else -> Pair(UiUtils.getCurrentDate(), UiUtils.getCurrentDate())
        }
    }

    /**
     * The code is not range-checked and no reload happens here; callers must call fetchGameRecords
     * afterwards for the new range to apply.
     */
    fun onFilterChanged(day: Int) {
        _filterDays.value = day
    }

}
