/*
 * Adapts the shared league filter fragment to the IM crawler request types. bind stores the
 * fragment and the activity's request, then dispose builds a leagues filter from the first sport
 * id, the market type, the date range and the combo flag. It hands that filter to the fragment's
 * view model. There is no handler, clear does nothing, and timeout and bad gateway errors produce
 * no message.
 */
package com.norvonor.sport.ui.pages.searchfilter.filter.imCrawler

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.filter.LeagueFilterFragment
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.network.exception.SdkException

class IMCrawlerLeagueFilter : SearchAndFilterUiHelper {

    /**
     * Unlike the FB version this is non-null and lateinit, so dispose throws if it runs before
     * bind.
     */
    private lateinit var fragment: LeagueFilterFragment

    lateinit var args: EventsAndMarketsRequest.Request
    private var filter: LeaguesRequest.Filter? = null

    override val pageKey: String
        get() = IMCrawlerLeagueFilter::class.java.simpleName

    override val handler: WeakHandler?
        get() = null

    override fun bind(host: Any) {
        fragment = host as LeagueFilterFragment
        args = (host.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request
        dispose()
    }

    override fun clear() {
    }

    override fun dispose() {
        // first() throws if sportIds is empty. The single market type is wrapped in a one-element
        // list.
        val filter = LeaguesRequest.createLeaguesFilterRequest(
            args.sportIds.first().toInt(),
            listOf(args.marketType),
            args.dateFrom,
            args.dateTo,
            args.isCombo,
        )
        fragment.viewModel.requestByFilter = filter
        this.filter = filter
    }

    override fun getErrorMessage(e: SdkException): String {
        if (this.handleCommonError(e)) return ""
        return when {
            // These errors give empty text, and no retry is attempted here, unlike the FB filter.
            SdkException.isHttpTimeOutError(e) || SdkException.isHttpBadGatewayError(e) -> ""
            else -> e.message()
        }
    }
}
