/*
 * Adapts a SearchFragment to the IM request models, while searches use the OB
 * EventsBySearchRequest. bind stores the fragment and the activity's request, takes the page from
 * the first sport id and then calls dispose, which sets a fixed leagues filter request on the view
 * model. Searches go through getSearchRequest, because createSearchRequest returns null. The
 * handler is always null, and clear keeps the fragment reference.
 */
package com.norvonor.sport.ui.pages.searchfilter.search.imCrawler

import com.norvonor.runtime.components.looper.WeakHandler
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterUiHelper
import com.norvonor.sport.ui.pages.searchfilter.search.SearchFragment
import com.welvarix.sport.sdk.core.data.im.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.im.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.IEventsBySearchRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

/**
 * ImCrawler下的搜索算法
 */
class IMCrawlerSearch : SearchAndFilterUiHelper.Search {

	/**
	 * This is lateinit and never reset, so calling dispose before bind throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var searchFragment: SearchFragment
	private lateinit var args: EventsAndMarketsRequest.Request
	override val pageKey: String
		get() = this::class.java.simpleName

	/**
	 * 从全部搜索进入 会默认进入相应的运动种类
	 */
	override fun bind(host: Any) {
		searchFragment = host as SearchFragment
		args = (searchFragment.activity as SearchAndFilterActivity).eventsAndMarketRequest as EventsAndMarketsRequest.Request

        // 当前过滤算法仅支持一种赛种
        searchFragment.page = args.sportIds.firstOrNull() ?: 1
		dispose()
	}

	override fun clear() {

	}

	override fun dispose() {
		// The arguments are constants and do not read args, so every bind stores an equal filter
		// request.
		val request = LeaguesRequest.createLeaguesFilterRequest(1, listOf(2, 1))
		searchFragment.viewModel.requestByHotLeagues = request
	}

    override val handler: WeakHandler?
        get() = null

    /**
     * Every event serializes to the same empty string.
     */
    override fun serializeEvent(uiModel: EventUiModel): Serializable = ""

    override fun createSearchRequest(searchKey: String): IEventsBySearchRequest? = null

    override fun getSearchRequest(searchKey: String): IEventsBySearchRequest =
        EventsBySearchRequest.createEventsBySearchRequest(searchKey,
            null,
            null,
            null,
            false
        )

    override fun getErrorMessage(e: SdkException): String {
        if (handleCommonError(e)) {
            return ""
        }
        // 超时和网关错误不提示信息
        return if (!SdkException.isHttpTimeOutError(e) && !SdkException.isHttpBadGatewayError(e)) e.message() else ""
    }
}
