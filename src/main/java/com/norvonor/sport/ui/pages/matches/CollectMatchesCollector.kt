/*
 * Finishes the collect-matches configuration step. When the emitted model reports a successful
 * sync, a flag is written to stable storage and CollectMatchesApi is removed from the view model's
 * set of pending configuration APIs.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventsAndMarketsUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the collect matches sync status.
 */
internal class CollectMatchesCollector(
    private val viewModel: MatchListViewModel
) : FlowCollector<EventsAndMarketsUiModel> {
    override suspend fun emit(value: EventsAndMarketsUiModel) {
        if (value.isCollectMathcesSyncSuccessfully()) {
            App.appDataSource.storage().stableStorage().putBoolean("ob_account_config_sync_key", true)
            viewModel.necessaryConfigurationApis.remove(NecessaryConfigurationApis.CollectMatchesApi)
        }
    }
}
