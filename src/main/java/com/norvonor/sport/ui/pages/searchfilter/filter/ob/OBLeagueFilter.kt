/*
 * Connects the league filter screen of the search-and-filter activity to its data and error
 * handling. bind attaches a LeagueFilterFragment, reads the activity's events-and-markets request
 * into args, styles three views, then calls dispose. dispose builds a leagues filter from that
 * request and gives it to the fragment's view model. getErrorMessage turns SDK errors into text,
 * retrying the league fetch on timeout or bad gateway while no letters are loaded. After clear
 * drops the fragment, dispose and getErrorMessage do nothing.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter.ob

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException

class OBLeagueFilter : SearchAndFilterUiHelper {
    private lateinit var args: EventsAndMarketsRequest.Request
    private var fragment: LeagueFilterFragment? = null
    private var leaguesFilter: LeaguesRequest.Filter? = null

    /**
     * A null URL gives false; otherwise the URL only has to contain the path.
     */
    private fun isFilterMatchListUrl(url: String?) =
        url != null && url.contains("yewu11/v1/m/getFilterMatchListNew")

    override fun onRelease() {
        super.onRelease()
    }

    /**
     * Follows the bound fragment, so it becomes null after clear.
     */
    override val handler: WeakHandler? get() = fragment?.handler

    override fun dispose() {
        fragment?.let { host ->
            args.run {
                // tid is a comma-separated string split into a list, so "1,2" becomes ["1", "2"];
                // a null tid passes null.
                LeaguesRequest.createLeaguesFilterRequest(euid, type, md, tid?.split(","), true)
            }.let { f ->
                host.viewModel.requestByFilter = f
                // Kept so that getErrorMessage retries only once a filter has been built.
                leaguesFilter = f
            }
        }
    }

    override fun clear() {
        fragment = null
    }

    // "热" (hot) leagues are sorted before all letters
    override fun groupLeaguesByLetter(leagues: List<LeagueUiModel>): Map<String, List<LeagueUiModel>> =
        leagues.sortedBy { if (it.sortedIndex == "热") "-1" else it.sortedIndex }
            .groupBy { it.sortedIndex }

    override val pageKey: String get() = this::class.java.simpleName

    override fun bind(host: Any) {
        val fragment = host as LeagueFilterFragment
        this.fragment = fragment
        // Both casts throw if the fragment sits in another activity or the request has another
        // type.
        args = (fragment.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request
        fragment.binding.clBottom.setBackgroundResource(R.drawable.shape_common_tlf15_bg)
        fragment.binding.quickSideBarView.setCircleColorRes(R.color.color_b83a3f)
        fragment.binding.cbLeagueSelectAll.setButtonDrawable(R.drawable.cb_check_grey_status)
        // Runs after args is set, because dispose reads the lateinit args.
        dispose()
    }

    override fun getErrorMessage(e: SdkException): String {
        // Errors handled by handleCommonError return an empty message.
        if (handleCommonError(e)) return ""
        var message = ""
        fragment?.let { frag ->
            val requestUrl = e.requestUrl
            if (requestUrl != null) {
                if (SdkException.isHttpTimeOutError(e)) {
                    // A retry is allowed only while letterItems is empty and a filter exists; the
                    // retry action refetches only when the failed URL is the filter-match-list
                    // call.
                    val retried = retryIfNeeded(countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES),
                        frag.letterItems.isEmpty() && leaguesFilter != null,
                        action = {
                            if (isFilterMatchListUrl(requestUrl)) frag.viewModel.fetchFilterLeagues()
                        })
                    // The timeout message is shown only when no retry happened, the URL matches,
                    // and the toast count is not -1.
                    if (!retried && isFilterMatchListUrl(requestUrl)
                        && countReachingTheMaximumLimitedToastTimes(e) != -1) {
                        message = getString(R.string.msg_http_time_out_for_league_filter_api)
                    }
                } else if (SdkException.isHttpBadGatewayError(e)) {
                    // Same as the timeout branch, except that 1500 is also passed to
                    // retryIfNeeded.
                    val retried = retryIfNeeded(countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES),
                        frag.letterItems.isEmpty() && leaguesFilter != null,
                        1500,
                        action = {
                            if (isFilterMatchListUrl(requestUrl)) frag.viewModel.fetchFilterLeagues()
                        })
                    if (!retried && isFilterMatchListUrl(requestUrl)
                        && countReachingTheMaximumLimitedToastTimes(e) != -1) {
                        message = getString(R.string.msg_http_bad_gateway_for_league_filter_api)
                    }
                } else {
                    // Any other error uses the SDK's own message; a null requestUrl or no fragment
                    // leaves the message empty.
                    message = e.message()
                }
            }
        }
        return message
    }
}
