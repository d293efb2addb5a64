/*
 * Loads the expert recommendation for one injected request and re-fetches it every 10000 ms
 * through a polling binding property tied to page visibility, which setVisible updates. Each
 * emitted model first resets isAddedToFavorites, then becomes uimodel. The onComplete callback
 * clears isLoading, and errors set the bindable toast. Favourite toggling reads the current flag,
 * calls the service off the main thread, and flips the flag only when the reply reports success.
 */
package com.norvonor.sport.ui.pages.detail.matchAnalysis.test

import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.bindables.BindingViewModel
import com.norvonor.runtime.components.bindables.asPollingBindingProperty
import com.norvonor.runtime.components.bindables.bindingProperty
import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.FavouriteRequest
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RedListPushBetOptionsViewModel @AssistedInject constructor(
    @Assisted private val request: IExpertRecommendationsRequest,
) : BindingViewModel() {
    /**
     * Dagger supplies the other dependencies while the request is passed in at creation time.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun createViewModel(request: IExpertRecommendationsRequest): RedListPushBetOptionsViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: AssistedFactory,
            request: IExpertRecommendationsRequest,
        ): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored and the result is cast unchecked, so this factory must
                 * only be asked for this view model type.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.createViewModel(request) as T
                }
            }
        }
    }

    /**
     * Visibility signal for the polling property; it stays false until setVisible(true) is called.
     */
    private val pageOnVisibleFlow = MutableStateFlow(false)
    val enableBetButton = ObservableBoolean(false)
    val isAddedToFavorites = ObservableBoolean(false)

    // Toast message text bindable property for binding mode (bindable property setter triggers binding update)
    @get:Bindable
    var toast: String? by bindingProperty(null)

    // Bindable property for binding mode (bindable property setter can also triggers binding update):
    @get:Bindable
    var isLoading by bindingProperty(true)

    // Data property bindable for binding mode
    @get:Bindable
    val uimodel: ExpertRecommendationsUiModel? by
    App.serviceLocator.fetchExpertRecommendations(
        PlatformIdentifier.OB,
        request,
        onStart = {
        },
        onComplete = {
            if (isLoading)
                isLoading = false
        },
        onError = { error ->
            toast = error?.message
        }).map {
        // Runs on every emission, including polled refreshes, so server state overwrites the local
        // flag; a null model or bet option gives false.
        isAddedToFavorites.set(it?.betOption?.isAddedToFavorites ?: false)
        it
    }.asPollingBindingProperty(
        viewModelScope,
        pageOnVisibleFlow,
        10000L,
    )

    // Without a known match status the match is treated as over
    fun ifMatchIsOver(): Boolean {
        // For example, status "3" gives true and "1" gives false.
        return uimodel?.betOption?.matchStatus?.let { it == "3" } ?: true
    }

    /**
     * Any request that is not an ExpertRecommendedBetOptionRequest throws ClassCastException here.
     */
    fun onAddedToFavoritesClicked() {
        (request as ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest).let { request ->
            val isAddedToFavoritesOrNot = isAddedToFavorites.get()
            // The flag is read before launching, so both the request and the result handling use
            // the state at click time.
            viewModelScope.launch(Dispatchers.IO) {
                App.serviceLocator
                    .addOrRemoveFavoriteMatch(
                        DataManager.getCurrentPlatformIdentifier(),
                        FavouriteRequest.createAddOrRemoveMatchRequest(
                            !isAddedToFavoritesOrNot, request.eventId, request.sportId.toString()
                        )
                    )
                    .catch { error ->
                        toast = error.message
                    }
                    .collect { message: String? ->
                        if (!message.isNullOrEmpty() && message.contains("成功")) {
                            // A null, empty or non-matching message goes to the else branch, whose
                            // toast depends on whether this was a removal or an addition.
                            isAddedToFavorites.set(!isAddedToFavoritesOrNot)
                        } else {
                            toast = if (isAddedToFavoritesOrNot) "取消收藏失败!" else "添加收藏失败!"
                        }
                    }
            }
        }
    }

    /**
     * Updating this state flow is what the polling binding property observes.
     */
    fun setVisible(visible: Boolean) {
        pageOnVisibleFlow.value = visible
    }
}
