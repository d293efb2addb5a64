/*
 * Builds the league-filter request for a LeagueFilterFragment from the search activity's
 * events-and-markets request, and turns SDK errors into retries or toast text. bind must run
 * first: it stores the fragment, casts the activity's request into args, then calls dispose, which
 * builds the filter and hands it to the fragment's view model. The handler comes from the
 * fragment. clear drops the fragment, so later dispose calls are skipped and error handling past
 * the common check returns an empty string.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter.bti

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.welvarix.sport.sdk.core.data.bti.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.bti.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException

class BTILeagueFilter : SearchAndFilterUiHelper {

    private var leagueFilter: LeaguesRequest.Filter? = null

    private var fragment: LeagueFilterFragment? = null

    /**
     * Read only inside dispose's fragment block, and bind assigns it before calling dispose.
     */
    private lateinit var args: EventsAndMarketsRequest.Request

    override fun bind(host: Any) {
        // Throws ClassCastException if the host is any other type.
        this.fragment = host as LeagueFilterFragment
        args =
            (host.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request
        dispose()
    }

    override val handler: WeakHandler?
        get() = fragment?.handler

    // Rebuilds the league filter request from the bound search arguments.
    override fun dispose() {
        fragment?.let { host ->
            val sportID = args.sportIDs?.toInt() ?: -1
            val marketType = (host.activity as SearchAndFilterActivity).marketType
            val fromDate = args.fromDate
            val toDate = args.toDate
            // The comma-separated league IDs become a list, and null IDs stay null.
            val filterRequest =
                LeaguesRequest.createLeaguesFilterRequest(sportID, marketType, args.leagueIDs?.split(","),
                    dateFrom = fromDate, dateTo = toDate)
            host.viewModel.requestByFilter = filterRequest
            // Kept so that retries start only once a filter has been built.
            leagueFilter = filterRequest
        }
    }

    override val pageKey: String
        get() = BTILeagueFilter::class.java.simpleName

    override fun clear() {
        fragment = null
    }

    /**
     * Returns an empty string when the common handler consumed the error, no fragment is bound, or
     * the error has no request URL. Errors other than timeout or bad gateway return the SDK
     * message.
     */
    override fun getErrorMessage(e: SdkException): String {
        if (handleCommonError(e)) {
            return ""
        } else {
            fragment?.let { host ->
                val url = e.requestUrl
                if (url != null) {
                    var message = ""
                    // A retry is allowed only while the fragment has no letter items and a filter
                    // exists. The retry budget comes from countRetryTimes, bounded by
                    // MAX_CONSECUTIVE_RETRIES.
                    if (SdkException.isHttpTimeOutError(e)) {
                        // Retries the league request; the toast is shown only when no retry happened.
                        if (!retryIfNeeded(countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES),
                                host.letterItems.isEmpty() && leagueFilter != null) {
                                    if (isLeaguesUrl(url)) {
                                        host.viewModel.fetchFilterLeagues()
                                    }
                                }) {
                            if (isLeaguesUrl(url)) {
                                val times =
                                    countReachingTheMaximumLimitedToastTimes(e)
                                // A count of -1 leaves the message empty, so no toast text is
                                // returned.
                                if (times != -1) {
                                    message = getString(R.string.msg_http_time_out_for_league_filter_api)
                                }
                            }
                        }

                    } else if (SdkException.isHttpBadGatewayError(e)) {
                        // Same flow as the timeout branch, except that 1500 is passed as an extra
                        // argument to retryIfNeeded.
                        if (!retryIfNeeded(countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES),
                                host.letterItems.isEmpty() && leagueFilter != null, 1500, {
                                    if (isLeaguesUrl(url)) {
                                        host.viewModel.fetchFilterLeagues()
                                    }
                                })) {
                            if (isLeaguesUrl(url)) {
                                val times =
                                    countReachingTheMaximumLimitedToastTimes(e)
                                if (times != -1) {
                                    message = getString(R.string.msg_http_bad_gateway_for_league_filter_api)
                                }
                            }
                        }

                    } else {
                        message = e.message()
                    }
                    return message
                } else {
                    return ""
                }
            }

            return ""
        }
    }

    private fun isLeaguesUrl(url: String?): Boolean {
        // Matches any URL containing the leagues path, and a null URL gives false.
        return url?.contains("/v1/sportsdata/leagues") == true
    }
}
