/*
 * Shows a match list backed by an activity-scoped MatchListViewModel2 in an intent-and-state
 * style. Once the view exists, the fragment merges three intent sources into one flow and sends
 * each intent to the view model: a loop request, a live-streaming banner request and load-more
 * requests from the page widget. It then collects the view model's loading state and one-off
 * events for as long as the view lives. The load-more path reads and advances the page counter on
 * the view model's request, so the fragment and the view model share that request as mutable
 * state.
 */
package com.norvonor.sport.ui.pages.matches.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norvonor.runtime.base.fragment.BaseFragment
import com.norvonor.runtime.extension.flow.collectIn
import com.norvonor.runtime.mvi.state.LoadingState
import com.norvonor.sport.databinding.FragmentMatchListBinding
import com.norvonor.sport.ui.pages.matches.mvi.event.EventsAndMarketsEvent2
import com.norvonor.sport.ui.pages.matches.mvi.intent.EventsAndMarketsIntent
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn

class MatchListContentFragment2 : BaseFragment() {
    lateinit var binding: FragmentMatchListBinding

    /**
     * Scoped to the activity, so other fragments in the same activity get this same instance and
     * share its request.
     */
    private val viewModel: MatchListViewModel2 by viewModels(ownerProducer = { requireActivity() })

    /**
     * Cold until collected in onViewCreated, so the load-more part only touches binding after
     * onCreateView has set it.
     */
    private val intents: Flow<EventsAndMarketsIntent> by lazy {
        merge(
            flowOf(EventsAndMarketsIntent.LoopIntent(viewModel.request)),
            flowOf(EventsAndMarketsIntent.BannerIntent(EventsAndMarketsRequest.createLiveStreamingRequest())),
            createLoadMoreFlow()
        )
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMatchListBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle scope, so collection stops when the view is destroyed. A
        // recreated view collects the merged flow again and resends the loop and banner intents.
        intents.onEach(viewModel::send).launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.eventsAndMarketsState.collectIn(this) {
            handleLoadingState(it)
        }
        viewModel.eventFlow.collectIn(this) {
            handleEvent(it)
        }

    }

    private fun createLoadMoreFlow(): Flow<EventsAndMarketsIntent.MoreIntent> {
        return callbackFlow {
            binding.page.setOnLoadMoreListener {
                // Request the current page and advance the shared page counter
                val request = viewModel.request.copy(cpn = viewModel.request.cpn++)
                // trySend is used because the listener is not a coroutine and cannot suspend.
                trySend(EventsAndMarketsIntent.MoreIntent(request))
            }
            // Runs when collection is cancelled and detaches the listener, so it stops sending
            // into a closed channel.
            awaitClose { binding.page.setOnLoadMoreListener(null) }
        }
    }

    private fun handleEvent(event: EventsAndMarketsEvent2) {
        when (event) {
            is EventsAndMarketsEvent2.Toast -> {
                toast("")
            }
        }
    }

    private fun handleLoadingState(state: LoadingState) {

    }
}
