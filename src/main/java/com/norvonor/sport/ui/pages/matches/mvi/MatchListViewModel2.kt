/*
 * Turns UI intents into a stream of loading states. send() puts each intent on a shared flow, and
 * toPartialChangeFlow maps it to partial changes. sendEvent forwards toast changes as one-off
 * events through a channel. scan then folds every change into the state, starting from
 * LoadingState.inital. The pipeline is shared lazily in viewModelScope, so it starts only when
 * eventsAndMarketsState is first collected. Separate local and remote flows wrap event-and-market
 * data with a flag that is true only for non-null fetched data.
 */
package com.norvonor.sport.ui.pages.matches.mvi

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvonor.runtime.components.network.QYServiceLocator
import com.norvonor.runtime.mvi.state.LoadingState
import com.norvonor.runtime.widget.toastalert.ToastAlertManager
import com.norvonor.sport.ui.pages.matches.mvi.event.EventsAndMarketsEvent2
import com.norvonor.sport.ui.pages.matches.mvi.intent.EventsAndMarketsIntent
import com.norvonor.sport.ui.pages.matches.mvi.intent.EventsAndMarketsPartialChange
import com.norvonor.sport.ui.pages.matches.mvi.intent.Toast
import com.norvonor.sport.ui.pages.matches.mvi.intent.toPartialChangeFlow
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class MatchListViewModel2 @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val serviceLocator: QYServiceLocator
) : ViewModel() {

    /**
     * Starts as a live request for page 1. Because it is an internal var, code in the same module
     * can replace it.
     */
    internal var request: EventsAndMarketsRequest.Request = EventsAndMarketsRequest.createLiveRequest("20203", pageNumber = 1)

    //状态的响应流，通过分发对应 Intent 转换为 PartialChange 来更新状态
    val eventsAndMarketsState: SharedFlow<LoadingState>
        get() = _eventsAndMarketsState

    /**
     * It has no replay or buffer, so an intent emitted while nothing collects the state flow
     * reaches no subscriber and is dropped.
     */
    private val _eventsAndMarketsIntent = MutableSharedFlow<EventsAndMarketsIntent>()

    /**
     * sendEvent runs before scan, so a toast change both emits an event and is reduced into the
     * state. flowOn moves everything above it, including scan, onto the IO dispatcher.
     */
    private val _eventsAndMarketsState = _eventsAndMarketsIntent
        .toPartialChangeFlow()
        .sendEvent()
        .scan(LoadingState.inital) { state, change ->
            change.reduce(state)
        }
        .flowOn(Dispatchers.IO) // 在 IO 线程处理
        .catch { // 捕获全局上游异常，例如网络请求、scan 操作符内部异常
            // A toast appears only when the exception carries a non-empty message; otherwise the
            // exception is absorbed without any visible sign.
            if (!it.message.isNullOrEmpty()) {
                ToastAlertManager.showMessage(it.message)
            }
        }.shareIn(viewModelScope, SharingStarted.Lazily)

    //事件流
    private val eventChannel = Channel<EventsAndMarketsEvent2>()
    /**
     * The default channel is rendezvous, so send in sendEvent suspends until a collector takes the
     * event. Each event reaches only one collector.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    val localEventsAndMarketsFlow: Flow<EventsAndMarketsFlowWrapper> = flow {
        // Emits one placeholder item: an empty list on page 1, flagged false like a null remote
        // result.
        val localData = EventsAndMarketsFlowWrapper(EventsAndMarketsUiModel(listOf(), 1, PlatformIdentifier.OB), false)
        emit(localData)
    }

    /**
     * Only Toast.Success and Toast.Failed produce an event, both as ErrorMsg. Every other change
     * passes through untouched.
     */
    private fun Flow<EventsAndMarketsPartialChange>.sendEvent() = onEach { change ->
        val event: EventsAndMarketsEvent2.Toast.ErrorMsg = when (change) {
            is Toast.Success -> EventsAndMarketsEvent2.Toast.ErrorMsg("")
            is Toast.Failed -> EventsAndMarketsEvent2.Toast.ErrorMsg("")
            else -> return@onEach
        }
        eventChannel.send(event)
    }

    /**
     * The suspend lambda calls fetchEventsAndMarkets once, when the flow is collected.
     * flatMapConcat then relays each item of the returned flow.
     */
    fun remoteEventsAndMarketsFlow(request: IEventsAndMarketsRequest): Flow<EventsAndMarketsFlowWrapper> {
        return suspend {
            App.serviceLocator.fetchEventsAndMarkets(PlatformIdentifier.OB, request)
        }.asFlow().flatMapConcat { remoteFlow ->
            remoteFlow.map {
                // A null item becomes a wrapper with null data and false; any other item is
                // wrapped with true.
                if (it == null) {
                    EventsAndMarketsFlowWrapper(null, false)
                } else {
                    EventsAndMarketsFlowWrapper(it, true)
                }
            }
        }
    }

    /**
     * Emitting in viewModelScope lets callers send without suspending, and pending emissions are
     * cancelled when the view model is cleared.
     */
    fun send(intent: EventsAndMarketsIntent) {
        viewModelScope.launch {
            _eventsAndMarketsIntent.emit(intent)
        }
    }

    /**
     * Within one intent type, flatMapConcat handles intents in arrival order, each waiting for the
     * previous one's changes to complete. The four types run concurrently through merge, and
     * intents of any other type are ignored.
     */
    fun Flow<EventsAndMarketsIntent>.toPartialChangeFlow(): Flow<EventsAndMarketsPartialChange> {
        return merge(
            filterIsInstance<EventsAndMarketsIntent.BannerIntent>().flatMapConcat {
                it.toPartialChangeFlow(this@MatchListViewModel2)
            },
            filterIsInstance<EventsAndMarketsIntent.InitIntent>().flatMapConcat {
                it.toPartialChangeFlow(this@MatchListViewModel2)
            },
            filterIsInstance<EventsAndMarketsIntent.MoreIntent>().flatMapConcat {
                it.toPartialChangeFlow(this@MatchListViewModel2)
            },
            filterIsInstance<EventsAndMarketsIntent.LoopIntent>().flatMapConcat {
                it.toPartialChangeFlow(this@MatchListViewModel2)
            },
        )
    }
}
