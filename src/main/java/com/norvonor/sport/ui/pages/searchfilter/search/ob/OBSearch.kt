/*
 * Supplies the OB-specific search behaviour to a SearchFragment: it builds search and market
 * requests, gives the view model a hot-leagues request, and turns SdkException failures into a
 * message string. bind must run first, because it stores the fragment, reads args from the host
 * activity and sets the fragment page from args.sportId. clear later drops the fragment. The
 * fragment reference is the shared state: handler, dispose and getErrorMessage all go through it,
 * and they stop doing useful work once it is null. Time-out and bad-gateway errors on two URL
 * kinds are passed to retryIfNeeded with an action that refreshes hot leagues when none are
 * loaded.
 */
package com.norvonor.sport.ui.pages.searchfilter.search.ob

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.runtime.extension.android.getString
import com.norvonor.sport.R
import com.norvonor.sport.ui.pages.UiHelper
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

class OBSearch: SearchAndFilterUiHelper.Search {
    var fragment: SearchFragment? = null
    /**
     * This is set only in bind, so reading it before bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: EventsAndMarketsRequest.Request

    override fun serializeEvent(uiModel: EventUiModel): Serializable {
        return MarketsRequest.createMarketsRequest(uiModel.sportId, uiModel.eventId, uiModel.isHKOddsType, true)
    }

    override fun createSearchRequest(searchKey: String): IEventsBySearchRequest {
        return EventsBySearchRequest.createEventsBySearchRequest(searchKey, null, null, null, false)
    }

    override fun getSearchRequest(searchKey: String): IEventsBySearchRequest? {
        // This returns null for every key, so in this class only createSearchRequest builds a
        // search request.
        return null
    }

    override fun bind(host: Any) {
        // The host must be a SearchFragment attached to a SearchAndFilterActivity whose
        // eventsAndMarketRequest is an EventsAndMarketsRequest.Request; otherwise one of these
        // casts throws.
        val fragment = host as SearchFragment
        this.fragment = fragment
        val activity = fragment.activity as SearchAndFilterActivity
        args = activity.eventsAndMarketRequest as EventsAndMarketsRequest.Request
        fragment.page = args.sportId
        // Calling dispose here hands the view model a fresh hot-leagues request as soon as the
        // fragment is bound.
        dispose()
    }

    override val handler: WeakHandler?
        get() = fragment?.handler

    override fun dispose() {
        val request = LeaguesRequest.createHotLeaguesRequest(true)
        fragment?.viewModel?.requestByHotLeagues = request
    }

    override fun clear() {
        // After this, handler returns null and dispose no longer reaches a view model.
        fragment = null
    }

    override val pageKey: String
        get() = javaClass.simpleName

    fun String?.isKeywordListUrl(): Boolean {
        return this?.contains("yewu11/v1/keyword/selectKeywordLis") == true
    }

    fun String?.isSportPbUrl(): Boolean {
        return this?.contains("yewu11/v1/hotSearch/getSportPB") == true
    }

    override fun getErrorMessage(e: SdkException): String {
        // When the common handler takes the error, an empty string is returned and nothing below
        // runs.
        val handledByCommon = handleCommonError(e)
        if (handledByCommon) return ""
        val mSearchFragment = fragment ?: return ""
        var errorMsg: String? = null
        val requestUrl = e.requestUrl ?: return ""
        if (SdkException.isHttpTimeOutError(e)) {
            // Only URLs matched by isSportPbUrl or isKeywordListUrl are eligible for retry. The
            // retry action reloads hot leagues only when the content fragment has none yet.
            if (!retryIfNeeded(
                    countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES),
                    requestUrl.isSportPbUrl() || requestUrl.isKeywordListUrl(),
                    action = {
                        if (mSearchFragment.searchContentFragment.hotLeagues.isEmpty()) {
                            mSearchFragment.refreshHotLeagues()
                        }
                    }
                )) {
                if (requestUrl.isSportPbUrl()) {
                    // A -1 from the toast counter leaves errorMsg null, so the method returns an
                    // empty string. For example, a timed-out keyword-list call whose counter
                    // returns -1 shows no message.
                    if (countReachingTheMaximumLimitedToastTimes(e) != -1) {
                        errorMsg = getString(R.string.msg_http_time_out_for_league_search_sport_category_list_api)
                    }
                } else if (requestUrl.isKeywordListUrl()) {
                    if (countReachingTheMaximumLimitedToastTimes(e) != -1) {
                        errorMsg = getString(R.string.msg_http_time_out_for_league_search_hot_league_list_api)
                    }
                } else {
                    errorMsg = e.message()
                }
            }
        } else if (SdkException.isHttpBadGatewayError(e)) {
            // This is handled like the time-out branch, except that 1500 is also passed to
            // retryIfNeeded.
            if (!retryIfNeeded(
                    countRetryTimes(e, UiHelper.MAX_CONSECUTIVE_RETRIES),
                    requestUrl.isSportPbUrl() || requestUrl.isKeywordListUrl(),
                    1500,
                    beforeRetry@ {
                        if (mSearchFragment.searchContentFragment.hotLeagues.isEmpty()) {
                            mSearchFragment.refreshHotLeagues()
                        }
                    }
                )) {
                if (requestUrl.isSportPbUrl()) {
                    if (countReachingTheMaximumLimitedToastTimes(e) != -1) {
                        errorMsg = getString(R.string.msg_http_time_out_for_league_search_sport_category_list_api)
                    }
                } else if (requestUrl.isKeywordListUrl()) {
                    if (countReachingTheMaximumLimitedToastTimes(e) != -1) {
                        errorMsg = getString(R.string.msg_http_time_out_for_league_search_hot_league_list_api)
                    }
                } else {
                    errorMsg = e.message()
                }
            }
        } else {
            // Any other kind of error shows the exception's own message, whatever its URL.
            errorMsg = e.message()
        }
        return errorMsg ?: ""
    }
}
