/*
 * Exposes match-analysis data as a polling bindable property, with a loading flag and one-shot
 * toast messages for errors. Models from fetchNanoDataSources pass through map, which records the
 * first success; a later callback then clears isLoading. With startPollingTaskOnVisible,
 * setVisible decides when polling runs.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis

import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.norvonor.runtime.components.bindables.BindingViewModel
import com.norvonor.runtime.components.bindables.asPollingBindingProperty
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class MatchAnalysisViewModel @AssistedInject constructor(
    @Assisted private val request: INanoDataSourcesRequest,
    @Assisted private val startPollingTaskOnVisible: Boolean,
    @Assisted private val initalDataDelay: Long
) : BindingViewModel() {
    @get:Bindable
    var isLoading by bindingProperty(true)

    private val pageOnVisibleFlow = MutableStateFlow(false)
    /**
     * Becomes true only after a model passes through map; if every fetch fails it stays false and
     * isLoading stays true.
     */
    internal var isInitialDataSuccessful = false

    /**
     * Declared before uimodelFlow: building that flow already reports an unsupported sport through
     * its error handler, which posts here.
     */
    val toast = MutableLiveData<Event<String>>()

    /**
     * catch only sees errors from upstream of it, so a failure inside map is not turned into a
     * toast; messages from both catch and the error callback go to toast.
     */
    private val uimodelFlow: Flow<NanoDataSourcesUiModel> = App.serviceLocator.fetchNanoDataSources(
        PlatformIdentifier.OB,
        request,
        { },
        {
            // Needs a prior success, so a callback that fires before any model arrives leaves the
            // spinner showing.
            if (isLoading && isInitialDataSuccessful) {
                isLoading = false
            }
        },
        { toast(it?.message) }
    ).catch { toast(it.message) }.map {
        isInitialDataSuccessful = true
        it
    }

    /**
     * Null messages are dropped, so errors without a message show no toast; postValue allows
     * posting from any thread.
     */
    private fun toast(message: String?) {
        if (message != null) {
            toast.postValue(Event(message))
        }
    }

    @get:Bindable
    val uimodel by uimodelFlow.asPollingBindingProperty(
        viewModelScope,
        pageOnVisible = if (startPollingTaskOnVisible) pageOnVisibleFlow else null,
        initalDataDelay = initalDataDelay
    )

    fun setVisible(visible: Boolean) {
        pageOnVisibleFlow.value = visible
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        /**
         * Arguments map to the constructor by position, so pollingApiOnVisible becomes
         * startPollingTaskOnVisible.
         */
        fun create(
            request: INanoDataSourcesRequest,
            pollingApiOnVisible: Boolean,
            initialDataDelay: Long
        ): MatchAnalysisViewModel
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun provideFactory(
            assistedFactory: AssistedFactory,
            request: INanoDataSourcesRequest,
            startPollingTaskOnVisible: Boolean = true,
            initialDataDelay: Long = 0
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is not checked; the unchecked cast to T always yields a
                 * MatchAnalysisViewModel.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(
                        request,
                        startPollingTaskOnVisible,
                        initialDataDelay
                    ) as T
                }
            }
        }
    }
}
