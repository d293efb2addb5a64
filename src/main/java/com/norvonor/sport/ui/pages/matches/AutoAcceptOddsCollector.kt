/*
 * Handles the result of the auto-accept-odds preference update. A true result is recorded in user
 * storage under a key that includes the login name, and the API is removed from the view model's
 * pending set.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.App
import kotlinx.coroutines.flow.FlowCollector

/**
 * State collector for auto accept odds changed setting.
 */
internal class AutoAcceptOddsCollector(
    private val viewModel: MatchListViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false result writes nothing, so AutoAcceptOddsChangedApi stays pending.
        if (value) {
            val loginName = App.appDataSource.loggedInUser?.loginName
            App.storageManager.userStorage().putBoolean("OB_AutoAcceptOddsChangedApi_${loginName}", true)
            viewModel.necessaryConfigurationApis.remove(NecessaryConfigurationApis.AutoAcceptOddsChangedApi)
        }
    }
}
