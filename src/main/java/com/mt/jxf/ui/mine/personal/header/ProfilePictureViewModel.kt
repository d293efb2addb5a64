/*
 * Holds the state of a profile-picture chooser. It loads the available pictures when created,
 * tracks the picture the user has picked against the one currently saved, and saves a new choice.
 * Both URL flows start from the head picture in GlobalCache's user info. Picked and saved URLs are
 * always compared with any query string removed. A successful save writes the new URL back to
 * GlobalCache and to both flows, so the derived button state then reads as already set.
 */
package com.mt.jxf.ui.mine.personal.header

import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.extension.android.getString
import com.mt.jxf.R
import com.mt.jxf.core.net.execute
import com.mt.jxf.core.net.executeNullData
import com.mt.jxf.core.net.local.GlobalCache
import com.mt.jxf.data.model.accountcenter.account.AccountRepository
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdatePictureRequest
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserHeaderResponse
import com.mt.jxf.event.BaseUiEventViewModel
import com.mt.jxf.event.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ProfilePictureViewModel @Inject constructor(
    val repository: AccountRepository
) : BaseUiEventViewModel() {
    private val _headerPictureList = MutableStateFlow<List<UserHeaderResponse>>(emptyList())
    val headerPictureList = _headerPictureList.asStateFlow()

    /**
     * Last saved picture URL; it is null when no user info is cached.
     */
    private val _currentHeaderUrl =
        MutableStateFlow<String?>(GlobalCache.getInstance().userInfo?.headPicture)
    val currentHeaderUrl: StateFlow<String?> = _currentHeaderUrl

    private val _selectedPictureUrl =
        MutableStateFlow<String?>(GlobalCache.getInstance().userInfo?.headPicture)
    val selectedPictureUrl: StateFlow<String?> = _selectedPictureUrl

    init {
        fetchProfitPicture()
    }

    /**
     * Runs from init, so the list loads once per ViewModel; a failure shows a toast only when the
     * throwable has a message.
     */
    private fun fetchProfitPicture() {
        repository.getProfilePicture().execute(
            viewModelScope,
            onSuccess = { list ->
                val processedList = list.map { item ->
                    item.copy(
                        selected = item.url.substringBefore("?") ==
                                _currentHeaderUrl.value?.substringBefore("?")
                    )
                }
                _headerPictureList.value = processedList
                _selectedPictureUrl.value = processedList.find { it.selected }?.url
            },
            onError = { throwable -> throwable.message?.let { sendUiEvent(UiEvent.ShowToast(it)) } },
        )
    }

    fun setSelectedPictureUrl(url: String) {
        _selectedPictureUrl.value = url
    }

    fun updateProfitPicture(headPicture: String) {
        val request = UpdatePictureRequest(headPicture)
        repository.updateProfilePicture(request).executeNullData(
            viewModelScope,
            onSuccess = {
                sendUiEvent(UiEvent.ShowToast("设置成功"))
                sendUiEvent(UiEvent.OnSuccess())
                GlobalCache.getInstance().userInfo?.headPicture = headPicture
                _currentHeaderUrl.value = headPicture
                _selectedPictureUrl.value = headPicture
            },
            onError = { throwable -> throwable.message?.let { sendUiEvent(UiEvent.ShowToast(it)) } },
        )
    }

    val isNextButtonEnabled: StateFlow<Boolean> =
        combine(_selectedPictureUrl, _currentHeaderUrl) { selected, current ->
            selected?.substringBefore("?") != null && selected.substringBefore("?") != current?.substringBefore(
                "?"
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Started eagerly so a value is ready before anything collects it. A null selection gives the
     * fixed prompt string, a pick matching the saved picture gives R.string.seted, and anything
     * else gives R.string.use_now.
     */
    val nextButtonText: StateFlow<String> = combine(
        _selectedPictureUrl,
        _currentHeaderUrl
    ) { selected, current ->
        when {
            selected == null -> "请选择头像"
            selected.substringBefore("?") == current?.substringBefore("?") -> getString(R.string.seted)
            else -> getString(R.string.use_now)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "请选择头像")
}
