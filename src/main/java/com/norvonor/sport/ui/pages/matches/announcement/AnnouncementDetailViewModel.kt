/*
 * Loads the announcement list once, when the view model is created, and passes each emitted result
 * to observers through refresh. The fetch runs in viewModelScope on the IO dispatcher, so results
 * are posted rather than set. A failure with a non-empty message is shown as an error toast, and
 * one without a message is dropped silently. The job is kept so that onCleared can cancel it while
 * it is still running.
 */
package com.norvonor.sport.ui.pages.matches.announcement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider
import com.welvarix.sport.sdk.core.data.ob.model.request.AnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class AnnouncementDetailViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider
) : ViewModel() {

    /**
     * Null before the launch and again after onCleared cancels an active fetch.
     */
    private var announcementJob: Job? = null

    private val _refresh: MutableLiveData<AnnouncementUiModel> = MutableLiveData()
    val refresh: LiveData<AnnouncementUiModel>
        get() = _refresh

    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, exception ->
        if (!exception.message.isNullOrEmpty()) {
            ToastAlertManager.showError(exception.message!!)
        }
    }

    init {
        fetchAnnouncement()
    }

    private fun fetchAnnouncement() {
        announcementJob = viewModelScope.launch(coroutineExceptionHandler + dispatcherProvider.io) {
            // The token type follows the platform: FB uses NFB and every other platform uses
            // DEFAULT.
            App.serviceLocator.fetchAnnouncementList(
                DataManager.getCurrentPlatformIdentifier(),
                AnnouncementRequest.Request(false, true),
                if (DataManager.getCurrentPlatformIdentifier() == PlatformIdentifier.FB) TokenType.NFB else TokenType.DEFAULT
            )
                .collect {
                    // postValue is needed because this runs off the main thread; emissions that
                    // arrive before the main thread handles them collapse to the latest one.
                    _refresh.postValue(it)
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope cancels its children on clear as well, so this step mainly drops the
        // reference to the job.
        if (announcementJob?.isActive == true) {
            announcementJob?.cancel()
            announcementJob = null
        }
    }
}
