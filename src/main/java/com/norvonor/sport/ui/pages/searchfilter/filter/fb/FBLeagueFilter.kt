/*
 * Adapts the shared league filter fragment to the FB request types. bind takes the fragment and
 * the activity's request, restyles the bottom bar, and then calls dispose. dispose builds a
 * leagues filter from the sport id, type and selected league ids and gives it to the fragment's
 * view model. getErrorMessage turns SDK errors into message text, retrying the league-list fetch
 * on timeout or bad gateway while no letter items are shown. args is lateinit, so bind must run
 * before dispose or getErrorMessage; after clear, both do nothing and return empty text.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter.fb

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException

class FBLeagueFilter : SearchAndFilterUiHelper {

    private var fragment: LeagueFilterFragment? = null

    lateinit var args: EventsAndMarketsRequest.Request
    private var filter: LeaguesRequest.Filter? = null

    override val pageKey: String
        get() = FBLeagueFilter::class.java.simpleName

    override val handler: WeakHandler?
        get() = fragment?.handler

    override fun bind(host: Any) {
        // The cast throws if the host is not a LeagueFilterFragment, and the next line throws
        // unless the activity holds an FB EventsAndMarketsRequest.Request.
        fragment = host as LeagueFilterFragment
        args = (host.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request
        with(fragment!!) {
            binding.clBottom.setBackgroundResource(R.drawable.shape_common_tlf15_bg)
            binding.quickSideBarView.circleColorRes = R.color.color_b83a3f
            binding.cbLeagueSelectAll.setButtonDrawable(R.drawable.cb_check_grey_status_fb)
        }
        // dispose runs here so the view model has its filter as soon as the fragment is bound.
        dispose()
    }

    override fun clear() {
        fragment = null
    }

    override fun dispose() {
        fragment?.let {
            // A null sportId becomes -1, and league ids are sent as strings; null leagueIds passes
            // null rather than an empty list.
            val filter =
                LeaguesRequest.createLeaguesFilterRequest(
                    args.sportId ?: -1,
                    args.type,
                    selectedLeagueIds = args.leagueIds?.map { it.toString() },
                )
            it.viewModel.requestByFilter = filter
            // The stored filter gates the retries in getErrorMessage, so no refetch happens before
            // a filter has been built.
            this.filter = filter
        }
    }

    override fun getErrorMessage(e: SdkException): String {
        // Errors already handled by the shared helper produce no message text.
        if (this.handleCommonError(e)) return ""
        return fragment?.let {
            // Without a request URL there is nothing to match, so the result is empty text.
            val requestUrl = e.requestUrl ?: return@let ""
            when {
                SdkException.isHttpTimeOutError(e) -> {
                    // Text is returned only when retryIfNeeded returns false, the URL is the
                    // league list and the toast count is not -1. Retries apply only while no
                    // letter items are loaded and a filter exists.
                    if (!this.retryIfNeeded(
                            errorRetryTimes = this.countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES),
                            condition = it.letterItems.isEmpty() && this.filter != null,
                            action = {
                                if (requestUrl.isLeagueListUrl())
                                    it.viewModel.fetchFilterLeagues()
                            },
                        ) && requestUrl.isLeagueListUrl() && countReachingTheMaximumLimitedToastTimes(e) != -1
                    ) {
                        getString(R.string.msg_http_time_out_for_league_filter_api)
                    } else ""
                }
                // Same rules as the timeout branch, except the refetch waits 1500 ms.
                SdkException.isHttpBadGatewayError(e) -> {
                    // The delayed retry is passed as the fourth argument, not as onRetry
                    if (!this.retryIfNeeded(
                            errorRetryTimes = this.countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES),
                            condition = it.letterItems.isEmpty() && this.filter != null,
                            delay = 1500L,
                            delayAction = {
                                if (requestUrl.isLeagueListUrl())
                                    it.viewModel.fetchFilterLeagues()
                            },
                        ) && requestUrl.isLeagueListUrl() && countReachingTheMaximumLimitedToastTimes(e) != -1
                    ) {
                        getString(R.string.msg_http_bad_gateway_for_league_filter_api)
                    } else ""
                }
                else -> e.message()
            }
        }.orEmpty()
    }

    /**
     * A substring match, so a URL with a host prefix or query string still counts as the league
     * list.
     */
    private fun String.isLeagueListUrl() = this.contains("v1/match/getOnSaleLeagues")
}
